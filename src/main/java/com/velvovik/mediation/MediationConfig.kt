package com.velvovik.mediation

/** One network entry of the mediation settings: the network and its placement id. */
class MediationConfig {
    var net = ""
    var id = ""
    /**
     * Transient, so failed is left out when the settings are serialized.
     */
    @Transient
    var failed = false

    fun getNetwork() = net

    /** A network whose settings failed is left out of loading. */
    fun markFailed() {
        failed = true
    }
}

/*
 * A mutable holder for the session's consent state, including the controller whose flow is active;
 * ConsentController.saveConsent clears that controller when its flow ends.
 */
package com.velvovik.internal.consent

import ads.ConsentGPPModel
import ads.ConsentHost

internal class ConsentModel {
    var status = 1
    var controller: ConsentController? = null
    var state: ConsentHost = ConsentHost()
    var enabled = true
    var flow: ConsentGPPModel? = null
    /** The consent mode of the settings (MediationData.g). */
    var consentMode = 0
    var isRequired = false
}

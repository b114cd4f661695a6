package com.velvovik.internal

/** The words for a network adapter's state. */
internal object AdapterStates {
    /**
     * Codes 1 to 4 have words; any other value, 0 included, reads "Not supported".
     */
    fun describe(state: Int) = when (state) {
        1 -> "Not initialized"
        2 -> "Initialization failed"
        3 -> "Initializing"
        4 -> "Initialized"
        else -> "Not supported"
    }
}

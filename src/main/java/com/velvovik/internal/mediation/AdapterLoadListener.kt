package com.velvovik.internal.mediation

import com.velvovik.mediation.AdAdapter

/** Told when an adapter's load ends: loaded, or failed with the adapter's error. */
interface AdapterLoadListener {
    fun onAdapterLoaded(adapter: AdAdapter)

    /**
     * failLoadWithDelay sets the adapter's errorMessage, errorCode and retryDelay before this
     * call.
     */
    fun onAdapterFailed(adapter: AdAdapter)
}

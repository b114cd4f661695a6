package com.velvovik.internal.mediation

import com.velvovik.mediation.AdAdapter

internal interface AdapterLoadListener {
    fun onAdapterLoaded(adapter: AdAdapter)
}

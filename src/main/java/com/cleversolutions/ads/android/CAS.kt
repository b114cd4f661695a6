package com.cleversolutions.ads.android

import cas.UserStore
import com.velvovik.internal.impl.ManagerBuilderImpl

/** The SDK's entry: global settings and the manager builder. */
object CAS {
    /**
     * Reads through to UserStore, so every caller gets the same settings instance.
     */
    @JvmStatic
    val settings get() = UserStore.settings

    /**
     * Each call returns a new ManagerBuilderImpl.
     */
    @JvmStatic
    fun buildManager() = ManagerBuilderImpl()
}

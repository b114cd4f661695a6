package com.velvovik.internal

import com.velvovik.internal.impl.ManagerImpl

internal object CacheUtils {
    /** One settings entry per manager id, in a form that also names a raw resource. */
    fun getSettingsKey(manager: ManagerImpl) =
        "cas_settings_" + manager.managerId.lowercase().replace(Regex("\\W"), "_")
}

// Stand-in for Firebase Remote Config's config cache and fetch response (obfuscated names kept where the callers use them).
package com.google.firebase.remoteconfig.internal

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class ConfigCacheClient {
    var container: ConfigContainer? = null

    fun b(): Task<ConfigContainer?> = Tasks.forResult(container)
}

class d_2 {
    class a_2(val container: ConfigContainer?)
}

// Stand-in for Firebase Remote Config's config cache and fetch response.
package com.google.firebase.remoteconfig.internal

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class ConfigCacheClient {
    var container: ConfigContainer? = null

    fun get(): Task<ConfigContainer?> = Tasks.forResult(container)
}

class ConfigFetchHandler {
    class FetchResponse(val container: ConfigContainer?)
}

package com.velvovik.internal.services

import com.velvovik.mediation.MediationAdapter

/** The networks' adapters, each found on the classpath as com.velvovik.adapters.<Net>Adapter. */
internal object AdapterRegistry {
    @Volatile
    var adapters: MutableMap<String, MediationAdapter>? = null

    /**
     * Until this runs, getAdapter returns null for every network.
     */
    fun loadAdapters() {
        if (adapters == null) adapters = java.util.concurrent.ConcurrentHashMap()
    }

    fun findAdapter(net: String) = getAdapter(net)

    /** Null when the network's adapter is not in the app. */
    @Synchronized
    fun getAdapter(net: String): MediationAdapter? {
        val map = adapters ?: return null
        // An adapter is built once per network and cached. A network whose class is missing is
        // looked up again on every call, because null is not stored.
        return map[net] ?: try {
            (Class.forName("com.velvovik.adapters.${net}Adapter").getDeclaredConstructor().newInstance() as MediationAdapter)
                .also { map[net] = it }
        } catch (e: ReflectiveOperationException) {
            null
        }
    }
}

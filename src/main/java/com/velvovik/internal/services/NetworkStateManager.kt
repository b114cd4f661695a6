/*
 * Reports whether the device is online and over which transport. NetworkState counts an unknown
 * state as connected and defaults the connection type to 0. NetworkStateManager seeds its flag
 * from the active network at construction and then updates it from default-network callbacks on
 * the handler's thread. connectionType reads the active network's transports again on each call.
 */
package com.velvovik.internal.services

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Handler

/** Whether the device is connected; null while unknown. */
internal fun interface NetworkState {
    fun getState(): Boolean?

    /** Unknown counts as connected. */
    fun isConnected() = getState() != false

    /** OpenRTB connection type: 0 unknown, 1 ethernet, 2 wifi, 3 cellular. */
    fun connectionType() = 0
}

/** Follows the default network through its callbacks on the given handler. */
internal class NetworkStateManager(app: Application, handler: Handler) :
    ConnectivityManager.NetworkCallback(), NetworkState {

    /**
     * The flag is volatile because callbacks write it on the handler's thread while other threads
     * may read it.
     */
    @Volatile
    private var connected: Boolean

    private val manager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    init {
        // The flag is seeded before registering, so getState has a value before the first
        // callback. No active network counts as disconnected.
        @Suppress("DEPRECATION")
        connected = manager.activeNetworkInfo?.isConnected == true
        manager.registerDefaultNetworkCallback(this, handler)
    }

    /**
     * Never null here, so isConnected follows the flag exactly.
     */
    override fun getState(): Boolean = connected

    override fun connectionType(): Int {
        // No active network, or no capabilities for it, gives 0.
        val caps = manager.getNetworkCapabilities(manager.activeNetwork) ?: return 0
        // The checks run in order, so a network with both Wi-Fi and cellular transports reports 2.
        return when {
            caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> 1
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> 2
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> 3
            else -> 0
        }
    }

    override fun onAvailable(network: Network) {
        connected = true
    }

    /**
     * A lost default network sets the flag to false until the next onAvailable.
     */
    override fun onLost(network: Network) {
        connected = false
    }
}

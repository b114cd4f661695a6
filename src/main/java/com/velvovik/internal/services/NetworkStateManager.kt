package com.velvovik.internal.services

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.os.Handler

/** Whether the device is connected; null while unknown. */
internal fun interface NetworkState {
    fun getState(): Boolean?
}

/** Follows the default network through its callbacks on the given handler. */
internal class NetworkStateManager(app: Application, handler: Handler) :
    ConnectivityManager.NetworkCallback(), NetworkState {

    @Volatile
    private var connected: Boolean

    init {
        val manager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        @Suppress("DEPRECATION")
        connected = manager.activeNetworkInfo?.isConnected == true
        manager.registerDefaultNetworkCallback(this, handler)
    }

    override fun getState(): Boolean = connected

    override fun onAvailable(network: Network) {
        connected = true
    }

    override fun onLost(network: Network) {
        connected = false
    }
}

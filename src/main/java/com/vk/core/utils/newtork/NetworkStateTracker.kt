package com.vk.core.utils.newtork

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network

/**
 * Follows whether the device has a connected network, from [init] on, through the system's
 * default network callback.
 */
object NetworkStateTracker {

    @Volatile
    private var initialized = false

    @Volatile
    private var connected = true

    private val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            connected = true
        }

        override fun onLost(network: Network) {
            connected = false
        }
    }

    /**
     * Starts following the network state; later calls change nothing.
     */
    @JvmStatic
    @Synchronized
    fun init(context: Context) {
        if (initialized) return
        val connectivity = context.applicationContext
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        @Suppress("DEPRECATION")
        connected = connectivity.activeNetworkInfo?.isConnected == true
        connectivity.registerDefaultNetworkCallback(callback)
        initialized = true
    }

    /**
     * Whether a network is connected; before [init] this can't be told and counts as connected.
     */
    @JvmStatic
    fun isConnected(): Boolean = !initialized || connected
}

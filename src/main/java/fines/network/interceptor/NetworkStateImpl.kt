package fines.network.interceptor

import android.content.Context
import android.net.ConnectivityManager

/**
 * Network state read from the connectivity service of [context]: available while the active
 * network is connected.
 */
class NetworkStateImpl(context: Context) : NetworkState {

    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    override val isAvailable: Boolean
        get() = connectivityManager.activeNetworkInfo?.isConnected == true
}

/*
 * Stops each request before it reaches the network when NetworkState reports no connection,
 * throwing NoInternetException instead of proceeding.
 */
package fines.network.interceptor

import okhttp3.Interceptor
import okhttp3.Response
import ru.quasano.sdk.fines.data.network.NoInternetException

class NoInternetInterceptor(private val networkState: NetworkState) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        if (!networkState.isAvailable) {
            throw NoInternetException()
        }

        return chain.proceed(chain.request())
    }
}

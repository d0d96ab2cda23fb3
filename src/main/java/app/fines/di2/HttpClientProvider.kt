package app.fines.di2

import okhttp3.Interceptor

/**
 * The interceptor shared by the SDK's HTTP clients; each client adds it first, so it sees every
 * request before the SDK's own interceptors do.
 */
object HttpClientProvider {

    /**
     * Interceptor the clients share; until one is set, requests pass on unchanged.
     */
    @Volatile
    var interceptor: Interceptor = Interceptor { chain -> chain.proceed(chain.request()) }

    @JvmStatic
    fun getInstance(): Interceptor = interceptor
}

package app.fines.di2

import okhttp3.Interceptor

/**
 * The interceptor shared by the SDK's HTTP clients; each client adds it first, so it sees every
 * request before the SDK's own interceptors do. It passes requests on unchanged.
 */
object HttpClientProvider {

    private val interceptor: Interceptor = Interceptor { chain -> chain.proceed(chain.request()) }

    @JvmStatic
    fun getInstance(): Interceptor = interceptor
}

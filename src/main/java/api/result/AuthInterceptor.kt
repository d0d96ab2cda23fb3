package api.result

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sets the "Authorization" header of every request to the value of [authorization], which is read
 * on each request, so a token that changes later is picked up.
 */
class AuthInterceptor(private val authorization: () -> String) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
            .newBuilder()
            .header("Authorization", authorization())
            .build()
        return chain.proceed(request)
    }
}

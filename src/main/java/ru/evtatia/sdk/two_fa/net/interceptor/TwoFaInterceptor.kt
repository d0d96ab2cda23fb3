package ru.evtatia.sdk.two_fa.net.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the user's [authToken] with every request of the 2FA API, as a bearer token.
 */
class TwoFaInterceptor(private val authToken: String) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(
            chain.request().newBuilder()
                .header("Authorization", "Bearer $authToken")
                .build()
        )
}

/*
 * Copies each outgoing request with the user agent header set, then passes the copy down the
 * OkHttp chain so later interceptors and the network see it.
 */
package com.vk.api.sdk.okhttp

import com.vk.api.sdk.utils.DefaultUserAgent
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends every request with the SDK's user agent.
 */
class UserAgentInterceptor(private val userAgent: DefaultUserAgent) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // header() replaces any User-Agent already on the request, and the value is read again
        // from userAgent on every request.
        val request = chain.request().newBuilder()
            .header("User-Agent", userAgent.userAgent)
            .build()
        return chain.proceed(request)
    }
}

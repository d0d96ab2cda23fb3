package com.vk.auth.api.xowner

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class XOwnerInterceptor(
    private val allowedMethods: Set<String>,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        // The API method is the second path segment, or all segments joined when there is none
        val methodName = request.url.pathSegments.getOrElse(1) {
            request.url.pathSegments.joinToString("_")
        }

        // A "*" entry adds the header to every request regardless of method name.
        val newRequest = if (allowedMethods.contains(methodName) || allowedMethods.contains("*")) {
            // Only matching requests are rebuilt with the extra header; all others pass through
            // unchanged.
            request.newBuilder()
                .addHeader("X-Owner", "shift")
                .build()
        } else {
            request
        }

        return chain.proceed(newRequest)
    }

}

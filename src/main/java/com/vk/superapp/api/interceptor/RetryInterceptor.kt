/*
 * Waits on the shared backoff before requests that look like API method calls, detected by
 * getApiMethod or by a first path segment of method. It then proceeds once with the request
 * unchanged; other requests skip the wait.
 */
package com.vk.superapp.api.interceptor

import com.vk.api.sdk.utils.tmr.RetryBackoff
import com.vk.core.extensions.getApiMethod
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Применяет backoff перед запросами к методам API.
 */
class RetryInterceptor(
    private val maxRetryCount: Int,
    private val maxRetryTime: Long,
    private val backoff: RetryBackoff,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        if (request.getApiMethod() != null || request.url.pathSegments.getOrNull(0) == "method") {
            backoff.waitIfNeeded(maxRetryCount, maxRetryTime)
        }

        return chain.proceed(request)
    }
}

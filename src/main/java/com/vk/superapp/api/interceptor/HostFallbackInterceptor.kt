package com.vk.superapp.api.interceptor

import com.vk.core.utils.newtork.NetworkUtils
import com.vk.superapp.api.host.VkHostManager
import com.vk.superapp.core.utils.WebLogger
import java.net.UnknownHostException
import okhttp3.Interceptor
import okhttp3.Request

/**
 * Фоллбэк на случай изменения сетевого доменного имени API.
 */
class HostFallbackInterceptor : Interceptor {

    private fun Request.withHost(host: String): Request {
        val newRequest = newBuilder().url(url.newBuilder().host(host).build()).build()
        WebLogger.logDebug("Url changed: $url -> ${newRequest.url}")
        return newRequest
    }

    /**
     * Only UnknownHostException triggers the fallback; other failures propagate unchanged.
     */
    override fun intercept(chain: Interceptor.Chain) = try {
        chain.proceed(chain.request())
    } catch (e: UnknownHostException) {
        // если подключения к сети не осуществилось, то просто обрабатываем ошибку
        if (!NetworkUtils.isConnected()) throw e

        try {
            // пытаемся повторить запрос с обновлённым хостом
            val newHostName = VkHostManager.resolveHost(chain)
            chain.proceed(chain.request().withHost(newHostName))
        } finally {
            // Logged whether the retry succeeds or throws.
            WebLogger.logDebug("Error in ${chain.request()}")
        }
    }
}

package com.vk.api.external

import com.vk.api.sdk.VKApiConfig
import com.vk.api.sdk.VKApiManager

/**
 * API manager whose calls go through the external executor [ExternalOkHttpExecutor], so an [ExternalApiCall] is sent
 * with its own access token. The method chain, the device id, the language and the anonymous
 * token of calls allowed without authorization are those of [VKApiManager] and its executor.
 */
open class ExternalApiManager(config: VKApiConfig) : VKApiManager(config) {
    /**
     * The executor is created on first use and then reused.
     */
    private val executorLazy = lazy { ExternalOkHttpExecutor(com.vk.api.sdk.okhttp.OkHttpExecutorConfig(config)) }

    override fun m(): ExternalOkHttpExecutor = executorLazy.value
}

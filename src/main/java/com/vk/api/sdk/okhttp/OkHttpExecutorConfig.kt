package com.vk.api.sdk.okhttp

import android.content.Context
import com.vk.api.sdk.VKApiConfig
import com.vk.api.sdk.VKOkHttpProvider
import com.vk.api.sdk.utils.log.Logger

/**
 * What an [OkHttpExecutor] takes from the API config: the app, the HTTP client, the host and the
 * values every method call reports.
 */
class OkHttpExecutorConfig(config: VKApiConfig) {
    val context: Context = config.context
    val appId: Int = config.appId
    val okHttpProvider: VKOkHttpProvider = config.x()
    val logger: Logger? = config.configLogger
    val apiHost: Lazy<String> = config.p()
    val deviceId: Lazy<String> = config.n()
    val version: String = config.A()
    val langProvider: () -> String = { config.r() }
    val anonymousToken: () -> String? = { config.e().value.token }
}

/*
 * Supplies a VKApiManager in one of two ways: by returning whatever a caller-supplied function
 * yields, or by building an ExternalApiManager from a config function and then running an options
 * callback on it.
 */
package com.vk.superapp.core.api

import com.vk.api.external.ExternalApiManager
import com.vk.api.sdk.VKApiConfig
import com.vk.api.sdk.VKApiManager

internal sealed class VkApiManagerProvider {
    abstract fun getApiManager(): VKApiManager

    internal class ProvidedApiManager(
        private val provider: () -> VKApiManager
    ) : VkApiManagerProvider() {
        override fun getApiManager(): VKApiManager {
            return provider()
        }
    }

    internal class ConfiguredApiManager(
        private val configProvider: () -> VKApiConfig,
        private val options: (VKApiManager) -> Unit
    ) : VkApiManagerProvider() {
        override fun getApiManager(): VKApiManager {
            // A new manager is built on each call, so the config function and the options callback
            // run again every time.
            return ExternalApiManager(configProvider()).apply(options)
        }
    }
}

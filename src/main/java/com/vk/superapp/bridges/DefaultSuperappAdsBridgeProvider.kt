/*
 * Supplies one fixed ads bridge whose answers are constants. getAdsBridge returns the same
 * DefaultAdsBridge instance on every call, and that bridge acts as its own config provider.
 */
package com.vk.superapp.bridges

import com.vk.superapp.api.dto.app.AdConfigDto
import com.vk.superapp.api.dto.app.WebAdConfig

/**
 * Default provider whose ads bridge returns empty values.
 */
internal class DefaultSuperappAdsBridgeProvider : SuperappAdsBridgeProvider {
    override fun getAdsBridge(): WebAdsBridge = adsBridge
    private val adsBridge: WebAdsBridge = DefaultAdsBridge()
    private val adsCallbacks: AdsCallbacks = EmptyAdsCallbacks()

    private class EmptyAdsCallbacks : AdsCallbacks

    private class DefaultAdsBridge : WebAdsBridge, WebAdsBridge.AdsConfigProvider {
        override fun getConfigProvider(): WebAdsBridge.AdsConfigProvider = this

        /**
         * provider is ignored; 0L comes back for null and non-null arguments alike, just as
         * getPlacementId gives 0 for every config.
         */
        override fun getAppSlot(provider: Long?): Long = 0L

        /**
         * Returns null for any config.
         */
        override fun convertConfig(config: WebAdConfig): AdConfigDto? = null

        override fun refresh() = Unit

        override fun getPlacementId(config: WebAdConfig): Int = 0
    }
}

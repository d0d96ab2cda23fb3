/*
 * Declares an ads bridge that can be refreshed and whose config provider maps a WebAdConfig to a
 * placement id or a nullable AdConfigDto, and an app id to a slot.
 */
package com.vk.superapp.bridges

import com.vk.superapp.api.dto.app.AdConfigDto
import com.vk.superapp.api.dto.app.WebAdConfig

interface WebAdsBridge {
    fun refresh()
    fun getConfigProvider(): AdsConfigProvider

    interface AdsConfigProvider {
        fun getPlacementId(webAdConfig: WebAdConfig): Int
        fun getAppSlot(appId: Long?): Long
        fun convertConfig(webAdConfig: WebAdConfig): AdConfigDto?
    }
}

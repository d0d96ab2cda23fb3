/*
 * Declares what a host must provide to show ads inside a mini app: a plain ad call, and a web ad
 * call that also takes a WebAdConfig and a fromCheck flag.
 */
package com.vk.superapp.bridges.advertisement

import android.content.Context
import com.vk.superapp.api.dto.ad.AdvertisementType
import com.vk.superapp.api.dto.app.WebAdConfig

interface AdvertisementBridge {
    fun showAd(context: Context, appId: Long, adType: AdvertisementType, useWaterfall: Boolean)
    fun showWebAd(
        context: Context,
        appId: Long,
        adType: AdvertisementType,
        webAdConfig: WebAdConfig,
        useWaterfall: Boolean,
        fromCheck: Boolean
    )
}

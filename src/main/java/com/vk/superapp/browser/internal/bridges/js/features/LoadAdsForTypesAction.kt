/*
 * Invoked with a string that it ignores; for each requested ad type it asks the delegate's ad
 * bridge to show a web ad, using the shared config, with waterfall on and fromCheck off.
 */
package com.vk.superapp.browser.internal.bridges.js.features

import android.content.Context
import com.vk.superapp.api.dto.ad.AdvertisementType
import com.vk.superapp.api.dto.app.WebAdConfig

internal class LoadAdsForTypesAction(
    private val types: List<AdvertisementType>?,
    private val delegate: JsAdsDelegate,
    private val context: Context,
    private val config: WebAdConfig?
) : Function1<String, Unit> {
    override fun invoke(today: String) {
        // A null types list shows nothing, and an empty one does the same.
        types?.forEach { type ->
            delegate.adBridge!!.showWebAd(
                context = context,
                appId = delegate.presenter!!.appId,
                adType = type,
                webAdConfig = config!!,
                useWaterfall = true,
                fromCheck = false
            )
        }
    }
}

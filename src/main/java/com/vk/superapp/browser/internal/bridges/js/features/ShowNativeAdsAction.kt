/*
 * Invoked with no arguments, it shows a native ad of one fixed type using the delegate's ad bridge
 * and presenter app id, passing flag as the waterfall setting.
 */
package com.vk.superapp.browser.internal.bridges.js.features

import android.content.Context
import com.vk.superapp.api.dto.ad.AdvertisementType
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.core.errors.VkAppsErrors

internal class ShowNativeAdsAction(
    private val context: Context?,
    private val delegate: JsAdsDelegate,
    private val type: AdvertisementType,
    private val flag: Boolean
) : Function0<Unit> {
    override fun invoke() {
        // The delegate's presenter and bridge are read once into locals, so the null check and the
        // call below use the same references.
        val maybeContext = context
        val delegatePresenter = delegate.presenter
        val delegateBridge = delegate.adBridge
        val readyToShowAd = delegateBridge != null && delegatePresenter != null && maybeContext != null

        if (readyToShowAd) {
            delegateBridge!!.showAd(
                context = maybeContext!!,
                appId = delegatePresenter!!.appId,
                adType = type,
                useWaterfall = flag
            )
        } else {
            // If any of bridge, presenter or context is missing, the web side gets a
            // SHOW_NATIVE_ADS failure with UNKNOWN_ERROR.
            delegate.bridge.sendEventFailed(JsApiMethodType.SHOW_NATIVE_ADS, VkAppsErrors.Client.UNKNOWN_ERROR)
        }
    }
}

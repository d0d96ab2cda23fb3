/*
 * Sends advertising pixel hits requested by JavaScript, either retargeting or conversion, with one
 * delegate per kind created by the companion factories. handlePixelCall tracks analytics,
 * registers the call and hops to the UI thread. There, sendPixel turns the JSON payload into
 * request parameters via buildRequest and subscribes to the router bridge call, attaching the
 * subscription to the presenter view. Every outcome is answered to JavaScript under the same
 * apiMethod: a true result succeeds, while a false result or a missing view gives UNKNOWN_ERROR. A
 * payload that fails to parse gives INVALID_PARAMS, and a stream error goes through sendError.
 */
package com.vk.superapp.browser.internal.bridges.js.features

import androidx.annotation.AnyThread
import androidx.annotation.UiThread
import com.vk.core.extensions.optLongOrNull
import com.vk.core.extensions.optStringOrNull
import com.vk.superapp.api.contract.PixelHitApi
import com.vk.superapp.bridges.SuperappBridges
import com.vk.superapp.browser.internal.bridges.BridgeUtils
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.bridges.js.JsVkBrowserBridge
import com.vk.superapp.browser.internal.utils.attach
import com.vk.superapp.core.errors.VkAppsErrors
import com.vk.superapp.core.utils.ThreadUtils
import io.reactivex.rxjava3.core.Observable
import org.json.JSONObject

internal class JsPixelDelegate private constructor(
    private val bridge: JsVkBrowserBridge,
    private val pixelType: PixelType,
    private val apiMethod: JsApiMethodType
) {

    /**
     * Each factory pairs a pixel kind with the method type used for analytics, registration and
     * every reply.
     */
    companion object {
        fun conversion(bridge: JsVkBrowserBridge): JsPixelDelegate = JsPixelDelegate(bridge, PixelType.CONVERSION, JsApiMethodType.CONVERSION_HIT)
        fun retargeting(bridge: JsVkBrowserBridge): JsPixelDelegate =
            JsPixelDelegate(bridge, PixelType.RETARGETING, JsApiMethodType.RETARGETING_PIXEL)
    }

    @UiThread
    private fun buildRequest(data: String): Observable<Boolean> {
        // A malformed payload or a missing pixel_code throws here; sendPixel catches this and
        // reports INVALID_PARAMS.
        val json = JSONObject(data)
        val pixelId = json.getString("pixel_code")
        // The presenter's own appId is preferred, falling back to the application's id; both are
        // null when there is no presenter.
        val appId = bridge.presenter?.run { appId ?: getApplication()?.id }
        val referrer = bridge.presenter?.getLocation()?.url

        val basicParams = PixelHitApi.BasePixelParams(code = pixelId, httpRef = referrer, appId = appId)

        return when (pixelType) {
            PixelType.RETARGETING -> {
                val api = SuperappBridges.api.getRouterBridge()
                // The event field uses optString, so an absent key still yields a non-null string,
                // while the other optional fields use the null-returning helpers.
                val retargetingParams = PixelHitApi.RetargetingHitParams(
                    baseParams = basicParams,
                    event = json.optString("event"),
                    targetGroupId = json.optLongOrNull("target_group_id"),
                    priceListId = json.optLongOrNull("price_list_id"),
                    productsEvent = json.optStringOrNull("products_event"),
                    productsParams = json.optStringOrNull("products_params")
                )
                api.sendRetargetingHit(retargetingParams)
            }
            PixelType.CONVERSION -> {
                val api = SuperappBridges.api.getRouterBridge()
                // optDouble yields NaN when conversion_value is absent or not numeric, and NaN is
                // mapped to null. For example, 12.5 becomes 12.5f, and a missing key sends no
                // value.
                val conversionParams = PixelHitApi.ConversionHitParams(
                    baseParams = basicParams,
                    conversionEvent = json.optStringOrNull("conversion_event"),
                    conversionValue = json.optDouble("conversion_value").takeUnless { it.isNaN() }?.toFloat()
                )
                api.sendConversionHit(conversionParams)
            }
        }
    }

    @UiThread
    private fun sendPixel(data: String) {
        // A view is required before parsing because the subscription is attached to it; without
        // one the call fails with UNKNOWN_ERROR.
        val view = bridge.presenter?.view ?: run {
            bridge.sendEventFailed(apiMethod, VkAppsErrors.Client.UNKNOWN_ERROR)
            return
        }
        // Only errors raised while building the request land here; failures of the request itself
        // arrive through onPixelError.
        val observable = try {
            buildRequest(data)
        } catch (e: Throwable) {
            bridge.sendEventFailed(apiMethod, VkAppsErrors.Client.INVALID_PARAMS)
            return
        }
        observable.subscribe({ onPixelResult(it) }, { onPixelError(it) })
            .attach(view)
    }

    private fun onPixelResult(result: Boolean) {
        // A completed call that returns false is reported as UNKNOWN_ERROR rather than as an error
        // object.
        if (result) {
            bridge.sendEventSuccess(apiMethod, BridgeUtils.successResult())
        } else {
            bridge.sendEventFailed(apiMethod, VkAppsErrors.Client.UNKNOWN_ERROR)
        }
    }

    private fun onPixelError(e: Throwable) {
        bridge.sendError(apiMethod, e)
    }

    @AnyThread
    fun handlePixelCall(data: String) {
        // This can be called from any thread; only the actual sending is moved to the UI thread,
        // as sendPixel requires.
        bridge.presenter?.getBridgeAnalytics()?.trackEvent(apiMethod.fullName)
        if (!bridge.registerMethodCall(apiMethod, data)) return
        ThreadUtils.runOnUiThread { sendPixel(data) }
    }

    private enum class PixelType {
        RETARGETING, CONVERSION
    }
}

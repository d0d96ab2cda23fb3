package com.vk.superapp.browser.internal.bridges.js.features

import com.vk.superapp.bridges.SuperappBridges
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.bridges.js.JsVkBrowserCoreBridge
import com.vk.superapp.core.errors.VkAppsErrors
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import org.json.JSONObject

/**
 * Reports to the web app whether Google Pay is available.
 */
internal class NativePaymentDelegate(private val bridge: JsVkBrowserCoreBridge) {

    fun checkNativePayment(data: String?) {
        if (!bridge.registerMethodCall(JsApiMethodType.IS_NATIVE_PAYMENT_ENABLED, data)) return
        // With no context the method is reported unavailable instead of querying Google Pay.
        bridge.context?.let {
            // init runs before the availability query is subscribed; a bridge that cannot check
            // availability (no query) is answered like a missing context.
            SuperappBridges.googlePayTransactionsBridge.init(it, true)
            SuperappBridges.googlePayTransactionsBridge.isAvailable()
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(::onPaymentAvailable, ::onPaymentError)
        } ?: bridge.sendEventFailed(JsApiMethodType.IS_NATIVE_PAYMENT_ENABLED, VkAppsErrors.Client.UNKNOWN_ERROR)
    }

    /**
     * Sends the answer as {"result": true} or {"result": false}.
     */
    private fun onPaymentAvailable(isGooglePayAvailable: Boolean) {
        JSONObject().put("result", isGooglePayAvailable).let {
            bridge.sendEventSuccess(JsApiMethodType.IS_NATIVE_PAYMENT_ENABLED, it)
        }
    }

    /**
     * Errors from the availability stream are sent to the web app instead of being thrown.
     */
    private fun onPaymentError(error: Throwable) {
        bridge.sendError(JsApiMethodType.IS_NATIVE_PAYMENT_ENABLED, error)
    }
}

/*
 * Declares the operations a browser view offers to the bridge layer. These cover lifecycle,
 * loading URLs, activity results, state saving, sending method results, failures and events to the
 * page, running JavaScript, and ad preloading. Callers rely on these signatures and on the
 * defaults that let them leave out strictness, failure additions or a failure cause.
 */
package com.vk.superapp.browser.internal.browser

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.vk.superapp.api.dto.ad.AdvertisementType
import com.vk.superapp.api.dto.app.WebAdConfig
import com.vk.superapp.bridges.dto.AdUserData
import com.vk.superapp.browser.internal.bridges.BridgeErrorEventCreator
import com.vk.superapp.browser.internal.bridges.JsApiEvent
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.cache.contract.BrowserState
import com.vk.superapp.browser.ui.VkBrowserView
import com.vk.superapp.core.errors.VkAppsErrors
import com.vk.superapp.js.bridge.events.BridgeEventError
import com.vk.superapp.js.bridge.events.BridgeEventResponse
import com.vk.superapp.js.bridge.events.EventNames
import org.json.JSONObject

interface BrowserView {
    fun onStart()
    fun onStop()
    fun destroy()
    fun hasPendingWork(): Boolean
    fun isRequestCodeHandled(code: Int): Boolean
    /**
     * hasResult and data are passed separately, so a result flag can come with a null intent.
     */
    fun onActivityResult(code: Int, hasResult: Boolean, data: Intent?)
    fun attachContext(context: Context)
    fun getMethodName(method: JsApiMethodType): String
    fun loadUrl(url: String, needReload: Boolean, httpHeaders: Map<String, String>?)
    fun sendMethodResult(event: JsApiMethodType, result: JSONObject?)
    fun sendMethodSuccess(method: JsApiMethodType, data: JSONObject?)
    fun closeBrowser(clearLocalStorage: Boolean): Boolean
    fun saveState(outState: Bundle)
    fun cancelMethod(method: JsApiMethodType)
    fun dispatchEvent(event: JsApiEvent, result: JSONObject?)
    /**
     * Responses and errors for EventNames use typed bridge objects instead of a JSONObject.
     */
    fun sendEventResponse(event: EventNames, response: BridgeEventResponse)
    fun sendEventError(event: EventNames, error: BridgeEventError)
    fun sendEvent(event: JsApiEvent, result: JSONObject?)
    fun sendMethodEvent(method: JsApiMethodType, eventName: String, data: JSONObject?)
    fun evaluateJs(js: String)
    fun finish()
    fun finishWithResult(hasResult: Boolean, data: Intent?)
    fun getState(): BrowserState
    fun getUrl(): String?
    fun createVideoView(
        videoContent: FrameLayout,
        savedInstanceState: Bundle?,
        videoFullScreenCallback: VkBrowserView.VideoFullScreenCallback
    ): View
    /**
     * Two overloads take either a method type or an error creator, and strict defaults to true in
     * both.
     */
    fun checkForBackgroundWork(method: JsApiMethodType, strict: Boolean = true): Boolean
    fun checkForBackgroundWork(createError: BridgeErrorEventCreator, strict: Boolean = true): Boolean
    fun preloadAd(data: AdUserData, preloadAd: List<AdvertisementType>, webAdConfig: WebAdConfig)
    /**
     * Maps an EventNames value to a String, as getMethodName does for a JsApiMethodType.
     */
    fun resolveEventName(event: EventNames): String
    /**
     * additions is an optional single key/value pair that defaults to null. A call that passes
     * only the event resolves to the Throwable overload below, because reason has no default here.
     */
    fun sendFailureEvent(event: JsApiMethodType, reason: VkAppsErrors.Client, additions: Pair<String, Any?>? = null)
    fun sendFailureEvent(event: JsApiMethodType, reason: Throwable? = null)
}

package com.vk.superapp.browser.internal.bridges.js

import android.webkit.JavascriptInterface
import com.vk.superapp.bridges.SuperappBridges
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.bridges.js.features.JsDeviceDelegate
import com.vk.superapp.browser.internal.bridges.js.features.JsNavigationDelegate
import com.vk.superapp.browser.internal.bridges.js.features.OrderBoxesFeature
import com.vk.superapp.browser.internal.bridges.js.features.StoryBoxFeature
import com.vk.superapp.browser.internal.bridges.js.features.JsPixelDelegate
import com.vk.superapp.browser.internal.bridges.js.features.JsVibrationDelegate
import com.vk.superapp.browser.internal.browser.BrowserView
import com.vk.superapp.core.errors.VkAppsErrors
import org.json.JSONObject

/**
 * The bridge object a mini app page calls: each JS method, named as the page calls it, is handed
 * to the feature delegate that serves it. The web view exposes it under [interfaceName].
 */
internal open class JsVkBrowserBridge(browser: BrowserView) : JsVkBrowserCoreBridge(browser), JsBridgeBinding {

    override fun javascriptObject(): Any = this

    /**
     * The name the page's bridge library looks the native bridge up by on this platform.
     */
    override fun interfaceName(): String = "AndroidBridge"

    private val vibrationDelegate = JsVibrationDelegate(this)
    private val conversionPixel = JsPixelDelegate.conversion(this)
    private val retargetingPixel = JsPixelDelegate.retargeting(this)
    private val deviceDelegate = JsDeviceDelegate(this)
    private val orderBoxes = OrderBoxesFeature(this)
    private val navigationDelegate = JsNavigationDelegate(this)
    private val storyBox = StoryBoxFeature(this)

    @JavascriptInterface
    fun VKWebAppTapticImpactOccurred(data: String) = vibrationDelegate.impactOccurred(data)

    @JavascriptInterface
    fun VKWebAppTapticNotificationOccurred(data: String) = vibrationDelegate.notificationOccurred(data)

    @JavascriptInterface
    fun VKWebAppTapticSelectionChanged(data: String) = vibrationDelegate.selectionChanged(data)

    @JavascriptInterface
    fun VKWebAppConversionHit(data: String) = conversionPixel.handlePixelCall(data)

    @JavascriptInterface
    fun VKWebAppRetargetingPixel(data: String) = retargetingPixel.handlePixelCall(data)

    @JavascriptInterface
    fun VKWebAppFlashGetInfo(data: String) = deviceDelegate.getFlashInfo(data)

    @JavascriptInterface
    fun VKWebAppFlashSetLevel(data: String) = deviceDelegate.setFlashLevel(data)

    @JavascriptInterface
    fun VKWebAppAllowNotifications(data: String) = deviceDelegate.allowNotifications(data)

    @JavascriptInterface
    fun VKWebAppDenyNotifications(data: String) = deviceDelegate.denyNotifications(data)

    @JavascriptInterface
    fun VKWebAppSetLocation(data: String) = deviceDelegate.setLocation(data)

    @JavascriptInterface
    fun VKWebAppGetGeodata(data: String) = deviceDelegate.getGeodata(data)

    /**
     * The profile of the user the page names by `user_id` (the signed-in user without one): the first user of the
     * users.get reply. Data that is no JSON object is refused as invalid.
     */
    @JavascriptInterface
    fun VKWebAppGetUserInfo(data: String) {
        if (!registerMethodCall(JsApiMethodType.GET_USER_INFO, data)) return
        val userId = runCatching { JSONObject(data).optLong("user_id") }
            .getOrElse { return sendEventFailed(JsApiMethodType.GET_USER_INFO, VkAppsErrors.Client.INVALID_PARAMS) }
        SuperappBridges.api.getPermissionsBridge().getUserProfile(presenter?.appId ?: 0L, userId).subscribe(
            { sendEventSuccess(JsApiMethodType.GET_USER_INFO, it.getJSONArray("response").getJSONObject(0)) },
            { sendError(JsApiMethodType.GET_USER_INFO, it) }
        ).let { presenter?.view?.disposables?.add(it) }
    }

    @JavascriptInterface
    fun VKWebAppStorageGet(data: String) = deviceDelegate.storageGet(data)

    @JavascriptInterface
    fun VKWebAppStorageSet(data: String) = deviceDelegate.storageSet(data)

    @JavascriptInterface
    fun VKWebAppStorageGetKeys(data: String) = deviceDelegate.storageGetKeys(data)

    @JavascriptInterface
    fun VKWebAppShowGoodsOrderBox(data: String) = orderBoxes.showGoodsOrderBox(data)

    @JavascriptInterface
    fun VKWebAppShowOrderBox(data: String) = orderBoxes.showOrderBox(data)

    @JavascriptInterface
    fun VKWebAppShowSubscriptionBox(data: String) = orderBoxes.showSubscriptionBox(data)

    @JavascriptInterface
    fun VKWebAppOpenContacts(data: String) = navigationDelegate.openContacts(data)

    @JavascriptInterface
    fun VKWebAppShowStoryBox(data: String) = storyBox.showStoryBox(data)
}

/*
 * Exposes the native methods a mini app page can call, and hands each call's raw JSON string to a
 * feature delegate built with this bridge. The delegate answers the page through the core bridge's
 * send methods. Methods this browser does not offer go through unsupported. That path records the
 * request id, runs the presenter and background checks, and only then sends the failure. Every
 * delegate is created once per bridge during construction and is kept for the bridge's lifetime.
 */
package com.vk.superapp.browser.internal.bridges.js

import android.webkit.JavascriptInterface
import com.vk.superapp.bridges.js.AdsJsBridge
import com.vk.superapp.bridges.js.AuthJsBridge
import com.vk.superapp.bridges.js.ChatJsBridge
import com.vk.superapp.bridges.js.ClipBoxJsBridge
import com.vk.superapp.bridges.js.PaymentJsBridge
import com.vk.superapp.bridges.js.SharingJsBridge
import com.vk.superapp.bridges.js.StoryBoxJsBridge
import com.vk.superapp.bridges.js.UserDataJsBridge
import com.vk.superapp.bridges.js.VoiceAssistantJsBridge
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.bridges.js.features.JsAuthDelegate
import com.vk.superapp.browser.internal.bridges.js.features.JsClientDelegate
import com.vk.superapp.browser.internal.bridges.js.features.JsDeviceDelegate
import com.vk.superapp.browser.internal.bridges.js.features.JsNavigationDelegate
import com.vk.superapp.browser.internal.bridges.js.features.NativePaymentDelegate
import com.vk.superapp.browser.internal.bridges.js.features.OrderBoxesFeature
import com.vk.superapp.browser.internal.bridges.js.features.ShowClipBoxFeature
import com.vk.superapp.browser.internal.bridges.js.features.StoryBoxFeature
import com.vk.superapp.browser.internal.bridges.js.features.JsPixelDelegate
import com.vk.superapp.browser.internal.bridges.js.features.JsVibrationDelegate
import com.vk.superapp.browser.internal.bridges.js.features.VoiceAssistantDelegate
import com.vk.superapp.browser.internal.browser.BrowserView
import com.vk.superapp.core.errors.VkAppsErrors

/**
 * The bridge object a mini app page calls: each JS method, named as the page calls it, is handed
 * to the feature delegate that serves it, and a method that this browser does not offer is answered
 * as unsupported on this platform. The web view exposes it under [interfaceName].
 */
internal open class JsVkBrowserBridge(browser: BrowserView) : JsVkBrowserCoreBridge(browser), JsBridgeBinding,
    UserDataJsBridge, AuthJsBridge, SharingJsBridge, AdsJsBridge, ChatJsBridge, ClipBoxJsBridge, PaymentJsBridge,
    StoryBoxJsBridge, VoiceAssistantJsBridge {

    override fun javascriptObject(): Any = this

    /**
     * The name the page's bridge library looks the native bridge up by on this platform.
     */
    override fun interfaceName(): String = "AndroidBridge"

    /**
     * The delegates are created in declaration order while the bridge is being constructed, and
     * each one receives this bridge as its channel back to the page.
     */
    private val vibrationDelegate = JsVibrationDelegate(this)
    /**
     * Conversion and retargeting pixels use two separate instances of the same delegate type,
     * built by different factories, so each page method reaches its own instance.
     */
    private val conversionPixel = JsPixelDelegate.conversion(this)
    private val retargetingPixel = JsPixelDelegate.retargeting(this)
    private val deviceDelegate = JsDeviceDelegate(this)
    private val orderBoxes = OrderBoxesFeature(this)
    private val navigationDelegate = JsNavigationDelegate(this)
    private val storyBox = StoryBoxFeature(this)
    private val authDelegate = JsAuthDelegate(this)
    /**
     * This must stay below authDelegate. Property initializers run top to bottom, so if it were
     * moved above, it would receive authDelegate before that field is set.
     */
    private val clientDelegate = JsClientDelegate(this, authDelegate)
    private val clipBox = ShowClipBoxFeature(this)
    private val nativePayment = NativePaymentDelegate(this)
    private val voiceAssistant = VoiceAssistantDelegate(this)

    /**
     * The Android web view calls these methods on its own bridge thread, not the main thread. Any
     * delegate that touches views must switch threads itself.
     */
    @JavascriptInterface
    fun VKWebAppTapticImpactOccurred(data: String) = vibrationDelegate.impactOccurred(data)

    @JavascriptInterface
    fun VKWebAppTapticNotificationOccurred(data: String) = vibrationDelegate.notificationOccurred(data)

    @JavascriptInterface
    fun VKWebAppTapticSelectionChanged(data: String) = vibrationDelegate.selectionChanged(data)

    /**
     * Both pixel methods go to handlePixelCall, with the data passed on unchanged. Only the
     * delegate instance differs between them.
     */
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

    /**
     * Methods marked override implement one of the imported bridge interfaces. Methods without it,
     * such as the taptic, flash and notification ones, are declared only in this class.
     */
    @JavascriptInterface
    override fun VKWebAppSetLocation(data: String) = deviceDelegate.setLocation(data)

    @JavascriptInterface
    override fun VKWebAppGetGeodata(data: String) = deviceDelegate.getGeodata(data)

    /**
     * User info, email, phone number and both token methods go through clientDelegate, which also
     * holds the auth delegate.
     */
    @JavascriptInterface
    override fun VKWebAppGetUserInfo(data: String) = clientDelegate.getUserInfo(data)

    @JavascriptInterface
    override fun VKWebAppGetEmail(data: String) = clientDelegate.getEmail(data)

    @JavascriptInterface
    override fun VKWebAppGetPhoneNumber(data: String) = clientDelegate.getPhoneNumber(data)

    @JavascriptInterface
    override fun VKWebAppStorageGet(data: String) = deviceDelegate.storageGet(data)

    @JavascriptInterface
    override fun VKWebAppStorageSet(data: String) = deviceDelegate.storageSet(data)

    /**
     * Unlike StorageGet and StorageSet, this method belongs to none of the implemented interfaces,
     * yet it goes to the same device delegate.
     */
    @JavascriptInterface
    fun VKWebAppStorageGetKeys(data: String) = deviceDelegate.storageGetKeys(data)

    @JavascriptInterface
    override fun VKWebAppGetAuthToken(data: String) = clientDelegate.getAuthToken(data)

    @JavascriptInterface
    override fun VKWebAppGetSilentToken(data: String) = clientDelegate.getSilentToken(data)

    /**
     * Both OAuth methods are declared by an implemented interface, but here they only answer
     * UNSUPPORTED_PLATFORM.
     */
    @JavascriptInterface
    override fun VKWebAppOAuthActivate(data: String) = unsupported(JsApiMethodType.OAUTH_ACTIVATE, data)

    @JavascriptInterface
    override fun VKWebAppOAuthDeactivate(data: String) = unsupported(JsApiMethodType.OAUTH_DEACTIVATE, data)

    /**
     * The goods order, order and subscription boxes all go to one feature object.
     */
    @JavascriptInterface
    fun VKWebAppShowGoodsOrderBox(data: String) = orderBoxes.showGoodsOrderBox(data)

    @JavascriptInterface
    fun VKWebAppShowOrderBox(data: String) = orderBoxes.showOrderBox(data)

    @JavascriptInterface
    fun VKWebAppShowSubscriptionBox(data: String) = orderBoxes.showSubscriptionBox(data)

    @JavascriptInterface
    override fun VKWebAppOpenCodeReader(data: String) = navigationDelegate.openCodeReader(data)

    @JavascriptInterface
    override fun VKWebAppOpenContacts(data: String) = navigationDelegate.openContacts(data)

    /**
     * From here to AddToChat, every method (links, packages, sharing, images, QR and all ad
     * methods) is answered as unsupported, except ShowClipBox.
     */
    @JavascriptInterface
    override fun VKWebAppOpenExternalLink(data: String) = unsupported(JsApiMethodType.OPEN_EXTERNAL_LINK, data)

    @JavascriptInterface
    override fun VKWebAppOpenPackage(data: String) = unsupported(JsApiMethodType.OPEN_PACKAGE, data)

    @JavascriptInterface
    override fun VKWebAppShare(data: String) = unsupported(JsApiMethodType.SHARE, data)

    @JavascriptInterface
    override fun VKWebAppShowImages(data: String) = unsupported(JsApiMethodType.SHOW_IMAGES, data)

    @JavascriptInterface
    override fun VKWebAppShowQR(data: String) = unsupported(JsApiMethodType.SHOW_QR, data)

    @JavascriptInterface
    override fun VKWebAppCheckBannerAd(data: String) = unsupported(JsApiMethodType.CHECK_BANNER_AD, data)

    @JavascriptInterface
    override fun VKWebAppCheckNativeAds(data: String) = unsupported(JsApiMethodType.CHECK_NATIVE_ADS, data)

    @JavascriptInterface
    override fun VKWebAppGetAds(data: String) = unsupported(JsApiMethodType.GET_ADS, data)

    @JavascriptInterface
    override fun VKWebAppHideBannerAd(data: String) = unsupported(JsApiMethodType.HIDE_BANNER_AD, data)

    @JavascriptInterface
    override fun VKWebAppShowBannerAd(data: String) = unsupported(JsApiMethodType.SHOW_BANNER_AD, data)

    @JavascriptInterface
    override fun VKWebAppShowNativeAds(data: String) = unsupported(JsApiMethodType.SHOW_NATIVE_ADS, data)

    @JavascriptInterface
    override fun VKWebAppAddToChat(data: String) = unsupported(JsApiMethodType.ADD_TO_CHAT, data)

    /**
     * The clip box, native payment check, story box and voice assistant methods are served again,
     * each through its own delegate.
     */
    @JavascriptInterface
    override fun VKWebAppShowClipBox(data: String) = clipBox.showClipBox(data)

    @JavascriptInterface
    override fun VKWebAppIsNativePaymentEnabled(data: String) = nativePayment.checkNativePayment(data)

    @JavascriptInterface
    override fun VKWebAppShowStoryBox(data: String) = storyBox.showStoryBox(data)

    @JavascriptInterface
    override fun VKWebAppVoiceAssistantPerformEvent(data: String) = voiceAssistant.performVoiceEvent(data)

    /**
     * Answers a call of [method], which this browser does not offer, as unsupported on this
     * platform, once the call is registered.
     */
    private fun unsupported(method: JsApiMethodType, data: String) {
        // registerMethodCall stores the request id first, so the failure event takes that id with
        // it. For example, ShowQR with {"request_id":"r1"} is answered with the method's full name
        // plus "Failed" and an UNSUPPORTED_PLATFORM payload that includes request_id "r1". With no
        // presenter, registerMethodCall has already sent UNKNOWN_ERROR and returns false, so no
        // second answer goes out. If the background check fails, this method sends nothing either.
        // Data that is not JSON or carries no request_id clears the stored id, and the failure
        // then goes out without one.
        if (registerMethodCall(method, data)) sendEventFailed(method, VkAppsErrors.Client.UNSUPPORTED_PLATFORM)
    }
}

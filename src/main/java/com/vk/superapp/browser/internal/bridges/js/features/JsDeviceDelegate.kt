/*
 * Handles device-related calls from the web app: flashlight, notifications, location, geodata and
 * per-app storage. Each call is registered with the bridge first and dropped if registration
 * returns false; the non-storage calls also track an analytics event beforehand. Flash and
 * notification calls go to the view, location goes to the presenter, and geodata and storage go to
 * command handlers, with storage payloads first tagged with app_id by withAppId. Failures are
 * reported through sendEventFailed with a VkAppsErrors client code.
 */
package com.vk.superapp.browser.internal.bridges.js.features

import android.text.TextUtils
import com.vk.superapp.browser.internal.bridges.BridgeUtils
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.bridges.js.JsVkBrowserCoreBridge
import com.vk.superapp.browser.internal.commands.controller.VkUiCommand
import com.vk.superapp.core.errors.VkAppsErrors
import com.vk.superapp.core.utils.ThreadUtils
import org.json.JSONException
import org.json.JSONObject

/**
 * Handles the device related methods of [JsVkBrowserCoreBridge].
 */
internal open class JsDeviceDelegate(
    protected open val bridge: JsVkBrowserCoreBridge
) {

    fun getFlashInfo(data: String?) {
        bridge.presenter?.getBridgeAnalytics()?.trackEvent(JsApiMethodType.FLASH_GET_INFO.fullName)
        if (!bridge.registerMethodCall(JsApiMethodType.FLASH_GET_INFO, data)) return
        try {
            // Any throwable from the view is reported as UNSUPPORTED_PLATFORM; with no view,
            // nothing is sent from here.
            bridge.presenter?.view?.showFlashInfo()
        } catch (e: Throwable) {
            bridge.sendEventFailed(
                JsApiMethodType.FLASH_GET_INFO,
                VkAppsErrors.Client.UNSUPPORTED_PLATFORM
            )
        }
    }

    fun setFlashLevel(data: String?) {
        bridge.presenter?.getBridgeAnalytics()?.trackEvent(JsApiMethodType.FLASH_SET_LEVEL.fullName)
        val method = JsApiMethodType.FLASH_SET_LEVEL
        if (!bridge.registerMethodCall(method, data)) return
        try {
            // data!! throws on null data, and the Throwable catch reports that as
            // UNSUPPORTED_PLATFORM, the same as malformed JSON.
            val json = JSONObject(data!!)
            if (!json.has("level")) {
                bridge.sendEventFailed(method, VkAppsErrors.Client.MISSING_PARAMS)
                return
            }
            // The level is reduced to on or off: 0.3 turns the flash on, while 0 or any negative
            // value turns it off. A non-numeric level throws and ends as UNSUPPORTED_PLATFORM.
            val on = json.getDouble("level") > 0
            // The lambda is the view's way to report NO_PERMISSIONS back to the web app.
            bridge.presenter?.view?.setFlashLevel(on, true) {
                bridge.sendEventFailed(
                    JsApiMethodType.FLASH_SET_LEVEL,
                    VkAppsErrors.Client.NO_PERMISSIONS
                )
            }
        } catch (e: Throwable) {
            bridge.sendEventFailed(
                JsApiMethodType.FLASH_SET_LEVEL,
                VkAppsErrors.Client.UNSUPPORTED_PLATFORM
            )
        }
    }

    fun denyNotifications(data: String?) {
        bridge.presenter?.getBridgeAnalytics()?.trackEvent(JsApiMethodType.DENY_NOTIFICATIONS.fullName)
        if (!bridge.registerMethodCall(JsApiMethodType.DENY_NOTIFICATIONS, data)) return
        // Notification calls are posted to the UI thread and send no event from here.
        ThreadUtils.runOnUiThread {
            bridge.presenter?.view?.denyNotifications()
        }
    }

    fun allowNotifications(data: String?) {
        bridge.presenter?.getBridgeAnalytics()?.trackEvent(JsApiMethodType.ALLOW_NOTIFICATIONS.fullName)
        if (!bridge.registerMethodCall(JsApiMethodType.ALLOW_NOTIFICATIONS, data)) return
        ThreadUtils.runOnUiThread {
            bridge.presenter?.view?.allowNotifications()
        }
    }

    fun setLocation(data: String?) {
        bridge.presenter?.getBridgeAnalytics()?.trackEvent(JsApiMethodType.SET_LOCATION.fullName)
        val method = JsApiMethodType.SET_LOCATION
        if (!bridge.registerMethodCall(method, data)) return
        try {
            // Only JSONException is caught here, so null data makes data!! throw a
            // NullPointerException to the caller instead of producing a failure event.
            val json = JSONObject(data!!)
            if (!json.has("location")) {
                bridge.sendEventFailed(method, VkAppsErrors.Client.MISSING_PARAMS)
                return
            }
            val location = json.optString("location")
            ThreadUtils.runOnUiThread {
                // A blank or empty location, for example "  ", is passed as null.
                bridge.presenter?.setLocation(if (location.isNullOrBlank()) null else location)
                // Success is sent even when the presenter is null and setLocation did not run.
                bridge.sendEventSuccess(JsApiMethodType.SET_LOCATION, BridgeUtils.successResult())
            }
        } catch (e: JSONException) {
            bridge.sendEventFailed(JsApiMethodType.SET_LOCATION, VkAppsErrors.Client.INVALID_PARAMS)
        }
    }

    fun getGeodata(data: String?) {
        bridge.presenter?.getBridgeAnalytics()?.trackEvent(JsApiMethodType.GET_GEODATA.fullName)
        if (!bridge.registerMethodCall(JsApiMethodType.GET_GEODATA, data)) return
        ThreadUtils.runOnUiThread {
            bridge.presenter?.getCommandController()?.getHandler(VkUiCommand.GEO)?.execute(data)
        }
    }

    /**
     * Null or empty data becomes an empty object, otherwise it is parsed, and app_id from the
     * presenter then overwrites any app_id sent by the web app. For example {"key":"a"} gains an
     * app_id field; malformed JSON throws JSONException to the caller.
     */
    private fun withAppId(data: String?): JSONObject =
        (if (TextUtils.isEmpty(data)) JSONObject() else JSONObject(data!!)).apply {
            put("app_id", bridge.presenter?.appId)
        }

    fun storageGet(data: String?) {
        if (!bridge.registerMethodCall(JsApiMethodType.STORAGE_GET, data)) return
        // A malformed payload is answered with INVALID_PARAMS and the handler never runs.
        val json = try { withAppId(data) } catch (e: JSONException) {
            bridge.sendEventFailed(JsApiMethodType.STORAGE_GET, VkAppsErrors.Client.INVALID_PARAMS)
            return
        }
        // Storage handlers run on the calling thread and are not posted to the UI thread.
        bridge.presenter?.getCommandController()?.getHandler(VkUiCommand.STORAGE_GET)
            ?.execute(json.toString())
    }

    fun storageSet(data: String?) {
        if (!bridge.registerMethodCall(JsApiMethodType.STORAGE_SET, data)) return
        val json = try { withAppId(data) } catch (e: JSONException) {
            bridge.sendEventFailed(JsApiMethodType.STORAGE_SET, VkAppsErrors.Client.INVALID_PARAMS)
            return
        }
        bridge.presenter?.getCommandController()?.getHandler(VkUiCommand.STORAGE_SET)
            ?.execute(json.toString())
    }

    fun storageGetKeys(data: String?) {
        if (!bridge.registerMethodCall(JsApiMethodType.STORAGE_GET_KEYS, data)) return
        val json = try { withAppId(data) } catch (e: JSONException) {
            bridge.sendEventFailed(JsApiMethodType.STORAGE_GET_KEYS, VkAppsErrors.Client.INVALID_PARAMS)
            return
        }
        bridge.presenter?.getCommandController()?.getHandler(VkUiCommand.STORAGE_GET_KEYS)
            ?.execute(json.toString())
    }
}

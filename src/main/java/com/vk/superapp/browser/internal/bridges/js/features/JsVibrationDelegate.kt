/*
 * Answers the web app's haptic feedback calls by vibrating the device. Impact and notification
 * calls read a style or type key from the JSON payload and map it to a pattern, while selection
 * calls use a fixed pattern. Each path registers the call first. performVibration then reports
 * success, or a failure when there is no context or the vibration does not happen.
 */
package com.vk.superapp.browser.internal.bridges.js.features

import com.vk.superapp.browser.internal.bridges.BridgeUtils
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.bridges.js.JsVkBrowserBridge
import com.vk.superapp.browser.internal.utils.VibrationUtils
import com.vk.superapp.browser.internal.utils.VibrationUtils.VibrationPattern
import com.vk.superapp.core.errors.VkAppsErrors
import org.json.JSONException
import org.json.JSONObject

internal class JsVibrationDelegate(private val bridge: JsVkBrowserBridge) {

    private val vibrationUtils = VibrationUtils()

    /**
     * Only the three exact lowercase names map to a pattern; anything else, such as "Light", gives
     * null and an INVALID_PARAMS failure.
     */
    private fun vibrationPatternByHapticStyle(style: String): VibrationPattern? {
        return when (style) {
            "light" -> VibrationPattern.Light
            "medium" -> VibrationPattern.Medium
            "heavy" -> VibrationPattern.Heavy
            else -> null
        }
    }

    private fun vibrationPatternByNotificationType(style: String): VibrationPattern? {
        return when (style) {
            "success" -> VibrationPattern.Success
            "warning" -> VibrationPattern.Warning
            "error" -> VibrationPattern.Error
            else -> null
        }
    }

    /**
     * Sends exactly one event per call: UNKNOWN_ERROR without a context, UNSUPPORTED_PLATFORM when
     * vibrate returns false, otherwise success.
     */
    private fun performVibration(method: JsApiMethodType, pattern: VibrationPattern) {
        val context = bridge.context
        if (context == null) {
            bridge.sendEventFailed(method, VkAppsErrors.Client.UNKNOWN_ERROR)
            return
        }
        if (vibrationUtils.vibrate(context, pattern)) {
            bridge.sendEventSuccess(method, BridgeUtils.successResult())
        } else {
            bridge.sendEventFailed(method, VkAppsErrors.Client.UNSUPPORTED_PLATFORM)
        }
    }

    private fun dispatchVibration(
        method: JsApiMethodType,
        data: String,
        key: String,
        mapper: (String) -> VibrationUtils.VibrationPattern?
    ) {
        // The call's request id is kept for the answer; a call the bridge may not serve now is
        // answered by the bridge.
        if (!bridge.registerMethodCall(method, data)) return
        // Malformed JSON and a missing key both throw JSONException here and become null, so they
        // get the same INVALID_PARAMS answer as an unknown value.
        val type = try { JSONObject(data).getString(key) } catch (_: JSONException) { null }
        if (type == null) {
            bridge.sendEventFailed(method, VkAppsErrors.Client.INVALID_PARAMS)
            return
        }
        // For example {"style":"medium"} gives Medium and goes on to vibrate, while
        // {"style":"soft"} makes the mapper return null and fails.
        val pattern = mapper(type) ?: run {
            bridge.sendEventFailed(method, VkAppsErrors.Client.INVALID_PARAMS)
            return
        }
        performVibration(method, pattern)
    }

    fun impactOccurred(data: String) =
        dispatchVibration(JsApiMethodType.TAPTIC_IMPACT_OCCURRED, data, "style", ::vibrationPatternByHapticStyle)

    fun notificationOccurred(data: String) =
        dispatchVibration(JsApiMethodType.TAPTIC_NOTIFICATION_OCCURRED, data, "type", ::vibrationPatternByNotificationType)

    /**
     * The payload does not choose the pattern; selection feedback always uses the Selection pattern.
     */
    fun selectionChanged(data: String) {
        if (!bridge.registerMethodCall(JsApiMethodType.TAPTIC_SELECTION_CHANGED, data)) return
        performVibration(JsApiMethodType.TAPTIC_SELECTION_CHANGED, VibrationPattern.Selection)
    }
}

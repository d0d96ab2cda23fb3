/*
 * Turns the web app's voice assistant event into a deep link and opens it through the links
 * bridge. The event name and the optional Base64 event data are read from the JSON, and the data
 * is decoded as UTF-8 text. Both values are URI-encoded into the link, and success is reported
 * after the link is opened.
 */
package com.vk.superapp.browser.internal.bridges.js.features

import android.net.Uri
import android.util.Base64
import com.vk.core.extensions.optStringOrNull
import com.vk.superapp.bridges.SuperappBridges
import com.vk.superapp.browser.internal.bridges.BridgeUtils
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.bridges.js.JsVkBrowserCoreBridge
import com.vk.superapp.core.errors.VkAppsErrors
import org.json.JSONException
import org.json.JSONObject
import kotlin.text.Charsets

internal class VoiceAssistantDelegate(private val bridge: JsVkBrowserCoreBridge) {

    fun performVoiceEvent(data: String?) {
        val method = JsApiMethodType.VOICE_ASSISTANT_PERFORM_EVENT
        // A blocked method returns before registration, so no event is sent from here.
        if (bridge.isMethodBlocked(method)) return

        if (!bridge.registerMethodCall(method, data)) return
        if (data == null) {
            bridge.sendEventFailed(method, VkAppsErrors.Client.MISSING_PARAMS)
            return
        }

        try {
            val jsonData = JSONObject(data)
            // A missing event_name throws JSONException, which is passed to sendError together
            // with the exception.
            val eventName = jsonData.getString("event_name")
            // event_data is optional; without it the link has only the name part, so for example
            // "a b" gives vk.me/marusia?event_name=a%20b.
            val eventData = jsonData.optStringOrNull("event_data")
            // Invalid Base64 throws IllegalArgumentException, which is answered below as
            // UNKNOWN_ERROR.
            val base64eventData = eventData?.let { Base64.decode(it, Base64.DEFAULT).toString(Charsets.UTF_8) }

            // Both values are URI-encoded so that characters like & or = cannot split the query.
            val deepLink = "vk.me/marusia?event_name=${Uri.encode(eventName)}${base64eventData?.let { "&event_data=${Uri.encode(it)}" }.orEmpty()}"

            // Without a context nothing is opened and UNKNOWN_ERROR is sent.
            bridge.context?.let {
                SuperappBridges.linksBridge.openLink(it, Uri.parse(deepLink))
                // Analytics failures must not affect the event result
                try {
                    bridge.presenter?.getBridgeAnalytics()?.trackEvent(method.fullName)
                } catch (_: Throwable) {
                }
                bridge.sendEventSuccess(method, BridgeUtils.successResult())
            } ?: run {
                bridge.sendEventFailed(JsApiMethodType.VOICE_ASSISTANT_PERFORM_EVENT, VkAppsErrors.Client.UNKNOWN_ERROR)
            }
        } catch (e: JSONException) {
            bridge.sendError(JsApiMethodType.VOICE_ASSISTANT_PERFORM_EVENT, e)
        } catch (e: IllegalArgumentException) {
            bridge.sendEventFailed(JsApiMethodType.VOICE_ASSISTANT_PERFORM_EVENT, VkAppsErrors.Client.UNKNOWN_ERROR)
        }
    }
}

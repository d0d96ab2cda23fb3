/*
 * Forwards a custom message from the web app to the handler that JsHandlerRegistry resolves for
 * its action, and returns the handler's response as a success event. Parsing runs on the calling
 * thread, while the handler call and the reply are posted to the UI thread.
 */
package com.vk.superapp.browser.internal.bridges.js.features

import com.vk.superapp.browser.internal.bridges.BridgeUtils
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.bridges.js.JsVkBrowserCoreBridge
import com.vk.superapp.core.errors.VkAppsErrors
import com.vk.superapp.core.utils.ThreadUtils
import org.json.JSONObject

/**
 * Handles custom messages sent through [JsVkBrowserCoreBridge].
 */
internal open class JsCustomMessageDelegate(
    protected open val bridge: JsVkBrowserCoreBridge
) {

    fun handleCustomMessage(data: String?) {
        if (!bridge.registerMethodCall(JsApiMethodType.CUSTOM_MESSAGE, data)) return
        try {
            // Null or malformed data, or a missing action, throws here and is reported through
            // sendError; payload is null when it is absent or not an object.
            val json = JSONObject(data)
            val action = json.getString("action")
            val payload = json.optJSONObject("payload")
            ThreadUtils.runOnUiThread {
                val response = JsHandlerRegistry.invokeHandler(action, payload)
                // A null response is answered with UNSUPPORTED_PLATFORM instead of a success.
                if (response == null) {
                    bridge.sendEventFailed(JsApiMethodType.CUSTOM_MESSAGE, VkAppsErrors.Client.UNSUPPORTED_PLATFORM)
                } else {
                    bridge.sendEventSuccess(JsApiMethodType.CUSTOM_MESSAGE, response)
                }
            }
        } catch (ex: Exception) {
            // Exceptions thrown inside the posted block are not caught here, because that block
            // runs later.
            bridge.sendError(JsApiMethodType.CUSTOM_MESSAGE, ex)
        }
    }
}

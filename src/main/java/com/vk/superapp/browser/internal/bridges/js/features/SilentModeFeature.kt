/*
 * Reads an optional silentModeStatus boolean from the payload object in the args and passes it to
 * the view. A missing presenter, null args, a missing payload, an absent key or any JSON error
 * leaves the mode unchanged and sends no event.
 */
package com.vk.superapp.browser.internal.bridges.js.features

import com.vk.superapp.browser.internal.bridges.js.JsVkBrowserCoreBridge
import org.json.JSONException
import org.json.JSONObject

class SilentModeFeature(private val bridge: JsVkBrowserCoreBridge) {

    fun updateSilentMode(args: String?) {
        val presenter = bridge.presenter ?: return
        if (args == null) return
        try {
            val payload = JSONObject(args).getJSONObject("payload")
            val silentModeStatus =
                if (payload.has("silentModeStatus")) payload.getBoolean("silentModeStatus") else null

            silentModeStatus?.let {
                presenter.view?.setSilentMode(it)
            }
        } catch (ignored: JSONException) {
        }
    }
}

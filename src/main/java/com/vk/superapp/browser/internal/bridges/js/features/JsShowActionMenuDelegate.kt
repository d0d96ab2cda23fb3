/*
 * Handles the web app's request to show the action menu. It reads an optional disabled_actions
 * list from the request body, passes it to the presenter's view inside a runOnUiThread block and
 * answers the bridge with success.
 */
package com.vk.superapp.browser.internal.bridges.js.features

import com.vk.core.extensions.toStringList
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.bridges.js.JsVkBrowserCoreBridge
import com.vk.superapp.browser.internal.delegates.BrowserView.BrowserPresenter
import com.vk.superapp.core.utils.ThreadUtils
import org.json.JSONException
import org.json.JSONObject

class JsShowActionMenuDelegate(
    private val presenter: BrowserPresenter?,
    private val bridge: JsVkBrowserCoreBridge
) {

    fun showActionMenu(data: String?) {
        // A missing or unparsable body is treated as an empty object, so no actions are disabled.
        val json = try {
            JSONObject(data ?: "")
        } catch (e: JSONException) {
            JSONObject()
        }
        // A missing disabled_actions array yields an empty list.
        val disabledActions = json.optJSONArray("disabled_actions")?.toStringList() ?: emptyList()
        ThreadUtils.runOnUiThread {
            presenter?.view?.showActionMenu(disabledActions)
        }
        // Success is sent right after scheduling the UI work, even when presenter or its view is
        // null and no menu appears.
        bridge.sendEventSuccess(JsApiMethodType.SHOW_ACTION_MENU, JSONObject())
    }
}

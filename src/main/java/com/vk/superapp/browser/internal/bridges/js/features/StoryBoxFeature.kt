/*
 * Opens a story box requested by the web app. The view gets the first chance to handle it, and if
 * it does not, the UI router is asked to open it. The params combine the parsed box with the
 * presenter's app id, its group id and the request_id from the args. A success event is sent only
 * when the view handles the box; the router path tracks an analytics event instead.
 */
package com.vk.superapp.browser.internal.bridges.js.features

import com.vk.superapp.api.dto.story.WebStoryBox
import com.vk.superapp.bridges.SuperappBridges
import com.vk.superapp.bridges.dto.StoryBoxParams
import com.vk.superapp.browser.internal.bridges.BridgeUtils
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.bridges.js.JsVkBrowserCoreBridge
import com.vk.superapp.browser.internal.utils.attach
import com.vk.superapp.core.errors.VkAppsErrors
import org.json.JSONException
import org.json.JSONObject

class StoryBoxFeature(private val bridge: JsVkBrowserCoreBridge) {

    fun showStoryBox(args: String?) {
        // Without a presenter, the call returns before the blocked and registration checks, so
        // nothing is registered or sent.
        val presenter = bridge.presenter ?: return
        val type = JsApiMethodType.SHOW_STORY_BOX
        if (bridge.isMethodBlocked(type)) return
        if (!bridge.registerMethodCall(type, args)) return
        if (args == null) {
            bridge.sendEventFailed(type, VkAppsErrors.Client.MISSING_PARAMS)
            return
        }
        try {
            val json = JSONObject(args)
            // optString gives an empty request id when request_id is absent.
            val requestId = json.optString("request_id")
            val box = WebStoryBox.parse(json)
            val params = StoryBoxParams(box, presenter.appId, presenter.groupId, requestId)
            if (presenter.view?.handleStoryBox(params) == true) {
                bridge.sendEventSuccess(type, BridgeUtils.successResult())
            } else {
                // Each null in the chain, from no router result or no attached view, falls
                // through to UNSUPPORTED_PLATFORM.
                SuperappBridges.uiRouter.openStoryBox(json, params)
                    ?.attach(presenter.view)
                    ?.let {
                        // a missing analytics or a failed tracking call does not affect the result
                        try {
                            presenter.getBridgeAnalytics()?.trackEvent(type.fullName)
                        } catch (e: Throwable) {
                            null
                        }
                        Unit
                    }
                    ?: bridge.sendEventFailed(
                        JsApiMethodType.SHOW_STORY_BOX,
                        VkAppsErrors.Client.UNSUPPORTED_PLATFORM
                    )
            }
        } catch (e: JSONException) {
            // Only JSONException is turned into an error event here. Other exceptions thrown while
            // parsing or opening leave this method.
            bridge.sendError(JsApiMethodType.SHOW_STORY_BOX, e)
        }
    }
}

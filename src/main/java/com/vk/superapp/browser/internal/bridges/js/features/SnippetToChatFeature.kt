/*
 * Handles the JS call that adds a mini app snippet to a chat. The feature keeps a presenter that
 * setPresenter can replace after construction, plus a nullable cached flag that clearCachedResult
 * resets. The call is registered with the bridge before any answer is sent.
 */
package com.vk.superapp.browser.internal.bridges.js.features

import com.vk.core.util.Screen
import com.vk.superapp.SuperappBrowserCore
import com.vk.superapp.bridges.SuperappBridges
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.bridges.js.JsVkBrowserCoreBridge
import com.vk.superapp.browser.internal.delegates.BrowserView
import com.vk.superapp.core.errors.VkAppsErrors
import org.json.JSONObject

class SnippetToChatFeature(
    private val bridge: JsVkBrowserCoreBridge,
    private var presenter: BrowserView.BrowserPresenter?
) {

    /**
     * Null means no cached value, and in the code here only clearCachedResult writes this field.
     */
    private var cachedResult: Boolean? = null

    /**
     * The call always ends in a failure event: INACTIVE_SCREEN when the core does not report foreground,
     * ACCESS_DENIED otherwise.
     */
    fun addSnippetToChat(args: String?) {
        val type = JsApiMethodType.ADD_MINI_APP_SNIPPET_TO_CHAT
        // If registration is refused, the call ends here and no event is sent.
        if (!bridge.registerMethodCall(type, args)) return

        // Malformed JSON is tolerated here, so an event is still sent.
        args?.let { runCatching { JSONObject(it) } }
        presenter?.groupId
        when {
            // Foreground state is the only condition that selects which failure error is sent.
            !SuperappBrowserCore.isForeground() -> bridge.sendEventFailed(type, VkAppsErrors.Client.INACTIVE_SCREEN)
            else -> {
                SuperappBridges.featuresBridge
                bridge.sendEventFailed(type, VkAppsErrors.Client.ACCESS_DENIED)
            }
        }
    }

    fun setPresenter(presenter: BrowserView.BrowserPresenter) {
        this.presenter = presenter
    }

    fun clearCachedResult() {
        cachedResult = null
    }

    private companion object {
        @Deprecated("")
        private val snippetSizePx: Int = Screen.dp(72)
    }
}

package com.vk.superapp.navigation

import com.vk.superapp.api.dto.app.WebApiApplication
import com.vk.superapp.bridges.SuperappBridges
import com.vk.superapp.browser.internal.utils.analytics.MiniAppEntryPoint

/**
 * Analytics of the bridge calls one mini app makes: each tracked call goes to the host's analytics
 * bridge as a named event under the bridge method's name, with the app's id and the entry point it
 * was opened from. Created by AppBrowserPresenter for an app launch (not in test mode).
 */
class VkBridgeAnalytics(
    private val app: WebApiApplication,
    private val entryPoint: MiniAppEntryPoint
) {

    /**
     * Tracks a call of the bridge method [methodName]; [params] go along with the app's own ones.
     */
    fun trackEvent(methodName: String, params: Map<String, String> = emptyMap()) {
        val eventParams = mutableMapOf(
            "app_id" to app.id.toString(),
            "entry_point" to entryPoint.name
        )
        eventParams.putAll(params)
        SuperappBridges.analytics.trackNamedEvent(methodName, eventParams)
    }
}

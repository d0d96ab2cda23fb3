package com.vk.superapp.browser.internal.utils.analytics

import com.vk.superapp.bridges.SuperappBridges
import com.vk.superapp.bridges.browser.BrowserAppBridge

/**
 * Launch analytics of one mini app: reports its opening and closing, and each time the user comes
 * back to it or leaves it, through the host's analytics bridge for the logged-in user.
 */
class VkAppsAnalytics(
    private val appId: Long,
    private val analyticsKey: String?,
    private val source: String?,
    private val analyticsSource: String?,
    private val originalUrl: String?,
    private val entryPoint: MiniAppEntryPoint
) : BrowserAppBridge {

    private val userId
        get() = SuperappBridges.auth.getAuth().userId

    /**
     * The launch details sent with the opening, as "key=value" pairs joined by "&"; the ones the
     * launch did not give are left out.
     */
    private fun launchParams(): String =
        listOf(
            "source" to source,
            "analytics_source" to analyticsSource,
            "original_url" to originalUrl,
            "entry_point" to entryPoint.name
        ).filter { it.second != null }
            .joinToString("&") { (key, value) -> "$key=$value" }

    override fun openApp(appId: Long) {
        if (appId == this.appId) {
            SuperappBridges.analytics.trackOpenApp(appId, userId, launchParams())
        }
    }

    override fun closeApp(appId: Long) {
        if (appId == this.appId) {
            SuperappBridges.analytics.trackAppLeave(appId, userId)
        }
    }

    /**
     * The user came back to the app; the app's analytics key goes along as its custom user id.
     */
    fun onResume() {
        SuperappBridges.analytics.trackAppStart(appId, userId, analyticsKey.orEmpty())
    }

    fun onPause() {
        SuperappBridges.analytics.trackAppLeave(appId, userId)
    }
}

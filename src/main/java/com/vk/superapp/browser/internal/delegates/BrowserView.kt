package com.vk.superapp.browser.internal.delegates

import android.app.Activity
import android.content.Context
import com.vk.superapp.api.dto.app.WebApiApplication
import com.vk.superapp.api.dto.group.WebGroupShortInfo
import com.vk.superapp.api.dto.identity.WebIdentityCardData
import com.vk.superapp.bridges.browser.BrowserAppBridge
import com.vk.superapp.bridges.dto.StoryBoxParams
import com.vk.superapp.browser.internal.bridges.js.features.OrderBoxesFeature
import com.vk.superapp.browser.internal.commands.controller.CommandController
import com.vk.superapp.browser.internal.data.BrowserLocation
import com.vk.superapp.browser.internal.utils.analytics.MiniAppEntryPoint
import com.vk.superapp.browser.internal.utils.analytics.VkAppsAnalytics
import com.vk.superapp.browser.internal.utils.statusbar.StatusBarController
import com.vk.superapp.navigation.VkBridgeAnalytics
import com.vk.superapp.navigation.VkBrowserAnalytics
import io.reactivex.rxjava3.disposables.CompositeDisposable
import org.json.JSONObject

/**
 * The screen side of a mini app browser: what the JS bridge features and the presenter ask the
 * hosting view to show or do.
 */
interface BrowserView {

    /**
     * Subscriptions started for this screen; cleared together with the view.
     */
    val disposables: CompositeDisposable

    /**
     * Null once the view is detached.
     */
    val context: Context?

    val activity: Activity?

    fun getTitleText(): String

    /**
     * The page did not finish loading within the presenter's timeout.
     */
    fun onTimeout()

    fun loadUrl(url: String)

    fun showGoodsOrderBox(app: WebApiApplication, order: OrderBoxesFeature.OrderInfo)

    fun showOrderBox(app: WebApiApplication, order: OrderBoxesFeature.OrderInfo)

    fun resumeSubscription(app: WebApiApplication, subscriptionId: Int)

    fun createSubscription(app: WebApiApplication, itemId: String)

    fun cancelSubscription(app: WebApiApplication, subscriptionId: Int)

    fun showActionMenu(disabledActions: List<String>)

    fun showGroupInfo(info: WebGroupShortInfo)

    fun onAddedToCommunity()

    fun showFlashInfo()

    /**
     * Turns the flash on or off; onNoPermission is called when the camera permission is missing.
     */
    fun setFlashLevel(enabled: Boolean, requestPermission: Boolean, onNoPermission: () -> Unit)

    fun allowNotifications()

    fun denyNotifications()

    fun showSurveyScript(script: String)

    fun setSilentMode(enabled: Boolean)

    /**
     * Returns true when the view showed the story box itself.
     */
    fun handleStoryBox(params: StoryBoxParams): Boolean

    /**
     * Reloads the app after the user granted it access.
     */
    fun refreshAfterAuth()

    /**
     * Asks the user to grant the app the scopes; onGranted gets the scopes the user allowed.
     */
    fun showScopesRequest(
        scopes: List<String>,
        groupId: Long?,
        app: WebApiApplication,
        onGranted: (List<String>) -> Unit
    )

    /**
     * State and launch data of one mini app browser screen.
     */
    interface BrowserPresenter {

        val view: BrowserView

        /**
         * Id of the mini app the screen was launched for.
         */
        val appId: Long

        /**
         * Id of the community the mini app runs in; 0 when it runs in none.
         */
        val groupId: Long

        /**
         * Throws when the launch has no application; see [getApplication].
         */
        fun getApplicationOrThrow(): WebApiApplication

        fun getApplication(): WebApiApplication?

        fun getBaseUrl(): String

        fun isEnabled(): Boolean

        fun getTitleText(): String

        fun shouldReload(): Boolean

        fun isCached(): Boolean

        fun hasValidApp(): Boolean

        fun hasCachedOrValidApp(): Boolean

        fun isOffline(): Boolean

        fun getTimestamp(): Long?

        fun getStartTime(): Long

        /**
         * Null when the launch adds no headers.
         */
        fun getHeaders(): Map<String, String>?

        fun getLocation(): BrowserLocation?

        /**
         * Sets the location the page reported; null clears it.
         */
        fun setLocation(location: String?)

        fun getStatusBarState(): StatusBarController?

        fun setStatusBarState(state: StatusBarController?)

        fun getCommandController(): CommandController?

        fun setCommandController(c: CommandController?)

        fun getBridgeAnalytics(): VkBridgeAnalytics?

        fun setBridgeAnalytics(b: VkBridgeAnalytics?)

        fun getBrowserAnalytics(): VkBrowserAnalytics?

        fun setBrowserAnalytics(b: VkBrowserAnalytics?)

        fun getAppsAnalytics(): VkAppsAnalytics?

        fun setAppsAnalytics(analytics: VkAppsAnalytics?)

        fun getEntryPoint(): MiniAppEntryPoint

        fun startTimeoutTimer()

        fun getBrowserList(): MutableList<BrowserAppBridge>

        fun isLocked(): Boolean

        fun isBlocked(): Boolean

        /**
         * Remembers the url as the current location and loads it when it is not null.
         */
        fun navigate(url: String?)

        fun isInteractive(): Boolean

        fun isFirstLoad(): Boolean

        fun isErrorShown(): Boolean

        fun setErrorShown(e: Boolean)

        fun isHidden(): Boolean

        fun setHidden(h: Boolean)

        fun isDismissed(): Boolean

        fun setDismissed(d: Boolean)

        fun isCancelled(): Boolean

        fun cancel()

        fun onAppResumed()

        fun onAppPaused()

        fun buildQueryParams(jsonObject: JSONObject): String

        fun getLaunchParams(): String

        fun setIdentityCard(card: WebIdentityCardData?)

        fun updateApplication(app: WebApiApplication)
    }
}

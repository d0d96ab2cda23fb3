/*
 * Drives one mini-app browser launch for a BrowserView. Most queries are passed through to the
 * LaunchSource, while this class keeps its own flags for the cancelled, dismissed, error and
 * hidden states, which callers set. Creating it with an App launch target builds the analytics
 * objects and adds them to the browser list. startTimeoutTimer arms a 30-second timer that calls
 * view.onTimeout on the main thread unless the launch was dismissed, cancelled or already showed
 * an error. cancel stops that timer.
 */
package com.vk.superapp.browser.internal.delegates.presenters

import com.vk.superapp.SuperappBrowserCore
import com.vk.superapp.api.dto.app.WebApiApplication
import com.vk.superapp.api.dto.identity.WebIdentityCardData
import com.vk.superapp.bridges.SuperappBridges
import com.vk.superapp.bridges.browser.BrowserAppBridge
import com.vk.superapp.browser.internal.bridges.WebImageUtils
import com.vk.superapp.browser.internal.cache.AppCache
import com.vk.superapp.browser.internal.commands.controller.CommandController
import com.vk.superapp.browser.internal.data.BrowserLocation
import com.vk.superapp.browser.internal.delegates.BrowserView
import com.vk.superapp.browser.internal.delegates.data.LaunchTarget
import com.vk.superapp.browser.internal.utils.analytics.MiniAppEntryPoint
import com.vk.superapp.browser.internal.utils.analytics.VkAppsAnalytics
import com.vk.superapp.browser.internal.utils.statusbar.StatusBarController
import com.vk.superapp.core.utils.WebLogger
import com.vk.superapp.navigation.VkBridgeAnalytics
import com.vk.superapp.navigation.VkBrowserAnalytics
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit
import org.json.JSONException
import org.json.JSONObject

internal open class AppBrowserPresenter(override val view: BrowserView, private val dataProvider: LaunchSource) : BrowserView.BrowserPresenter {

    /**
     * Holds the subscription from the latest startTimeoutTimer call, so cancel can dispose it.
     */
    private var refreshTimer: Disposable? = null
    /**
     * startTimeoutTimer clears this flag and cancel sets it. notifyTimeout reads it to decide
     * whether to report a timeout.
     */
    private var cancelled: Boolean = false
    private var dismissed: Boolean = false
    private var statusBarState: StatusBarController? = null
    private var commandController: CommandController? = null
    private val enabled: Boolean = true
    /**
     * initAnalytics fills this list with the apps analytics and the shared apps cache.
     * getBrowserList returns the list itself, so changes made by callers show up here.
     */
    private val browserList = arrayListOf<BrowserAppBridge>()
    private var hidden: Boolean = false
    private var errorShown: Boolean = false
    private var identityCard: WebIdentityCardData? = null

    private var appsAnalytics: VkAppsAnalytics? = null
    private var bridgeAnalytics: VkBridgeAnalytics? = null
    private var browserAnalytics: VkBrowserAnalytics? = null

    /**
     * Analytics are only created for a LaunchTarget.App. For any other target, all three analytics
     * fields stay null until their setters are called.
     */
    init {
        val launchData = dataProvider.data
        if (launchData is LaunchTarget.App) {
            initAnalytics(launchData)
        }
    }

    companion object {

        /**
         * Runs on the main thread when the timer fires. Any one of dismissed, cancelled or
         * errorShown stops view.onTimeout from being called.
         */
        private fun notifyTimeout(presenter: AppBrowserPresenter) {
            if (!presenter.isDismissed() && !presenter.cancelled && !presenter.isErrorShown()) {
                presenter.view.onTimeout()
            }
        }

        private fun logError(e: Throwable) {
            WebLogger.logException(e)
        }
    }

    /**
     * Не nullable вариант {@link AppBrowserPresenter#getApplication}.
     * Используйте, если нужно получить приложение, которое никогда не будет null.
     */
    override fun getApplicationOrThrow(): WebApiApplication {
        return (dataProvider.app ?: throw IllegalStateException("Application is null!"))
    }

    override fun getBaseUrl(): String = dataProvider.buildUrl()

    override fun isEnabled(): Boolean {
        return enabled
    }

    override fun getTitleText(): String = view.getTitleText()

    /**
     * Gives the same result as !hasValidApp(). For example, a null app gives true, a web-view app
     * gives true, and any other app gives false. getApplicationOrThrow is only reached when the
     * app is non-null, so it cannot throw here.
     */
    override fun shouldReload(): Boolean = !hasValidApp() || getApplicationOrThrow().isWebView()

    override fun isCached(): Boolean = AppCache.contains(getApplication())

    override fun getApplication(): WebApiApplication? = dataProvider.app

    /**
     * Valid means the app is present and is not a web-view app.
     */
    override fun hasValidApp(): Boolean = dataProvider.app != null && dataProvider.app?.isWebView() == false

    /**
     * Short-circuits, so AppCache is only checked when there is no valid app.
     */
    override fun hasCachedOrValidApp(): Boolean = hasValidApp() || isCached()

    override fun isOffline(): Boolean = dataProvider.isAppEnabled

    override fun getTimestamp(): Long? = dataProvider.dialogId

    override fun getStartTime(): Long = dataProvider.appId

    override fun getHeaders(): Map<String, String>? = dataProvider.headers

    override fun getLocation(): BrowserLocation? = dataProvider.location

    override fun setLocation(location: String?) {
        // A null location clears the stored location. A non-null string is wrapped in a
        // BrowserLocation.
        dataProvider.location = location?.let(::BrowserLocation)
    }

    override val appId: Long
        get() = dataProvider.appId

    /**
     * A launch without an application runs in no community.
     */
    override val groupId: Long
        get() = dataProvider.app?.groupId ?: 0L

    override fun getStatusBarState(): StatusBarController? = statusBarState

    override fun getCommandController(): CommandController? = commandController

    override fun getBridgeAnalytics(): VkBridgeAnalytics? = bridgeAnalytics

    override fun getBrowserAnalytics(): VkBrowserAnalytics? = browserAnalytics

    override fun getAppsAnalytics(): VkAppsAnalytics? = appsAnalytics

    override fun getEntryPoint(): MiniAppEntryPoint = dataProvider.entryPoint

    /**
     * Clearing cancelled first stops an earlier cancel from silencing this timer. The timer counts
     * on the computation scheduler, and its result is moved to the main thread before the view is
     * called. Errors are only logged.
     */
    override fun startTimeoutTimer() {
        cancelled = false
        refreshTimer = io.reactivex.rxjava3.core.Completable.timer(30L, TimeUnit.SECONDS, io.reactivex.rxjava3.schedulers.Schedulers.computation())
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({ notifyTimeout(this) }, { logError(it) })
    }

    override fun getBrowserList(): MutableList<BrowserAppBridge> {
        return browserList
    }

    override fun isLocked(): Boolean {
        SuperappBridges.featuresBridge
        return false
    }

    override fun isBlocked(): Boolean {
        SuperappBridges.featuresBridge
        return false
    }

    /**
     * The location is stored before loading, so getLocation already shows the target while the
     * page loads. A null url clears the location and loads nothing.
     */
    override fun navigate(url: String?) {
        setLocation(url)
        if (url != null) {
            view.loadUrl(url)
        }
    }

    override fun isInteractive(): Boolean = dataProvider.isFullscreen

    override fun isFirstLoad(): Boolean = dataProvider.shouldAppendVkUiQueries

    override fun isErrorShown(): Boolean = errorShown

    override fun isHidden(): Boolean = hidden

    override fun isDismissed(): Boolean = dismissed

    override fun isCancelled(): Boolean = cancelled

    /**
     * notifyTimeout also checks the flag, so a timeout is still ignored even if it is delivered
     * after this call.
     */
    override fun cancel() {
        cancelled = true
        refreshTimer?.dispose()
    }

    override fun onAppResumed() {
        getAppsAnalytics()?.onResume()
    }

    override fun onAppPaused() {
        getAppsAnalytics()?.onPause()
    }

    /**
     * Builds "&key=value" pairs from the "params" object, with each value URL-encoded and every
     * pair starting with "&". For example, {"params":{"a":1,"b":"x"}} gives "&a=1&b=x". If
     * "params" is missing or is not an object, the result is an empty string. Any key whose get
     * throws is skipped.
     */
    override fun buildQueryParams(jsonObject: JSONObject): String {
        val jsonParams = jsonObject.optJSONObject("params")
        return jsonParams?.keys()?.asSequence()?.fold("") { acc, key ->
            try {
                val value = jsonParams.get(key).toString()
                acc + "&$key=${WebImageUtils.encodeUrl(value)}"
            } catch (e: JSONException) {
                acc
            }
        } ?: ""
    }

    override fun getLaunchParams(): String {
        val app = dataProvider.app
        app?.isWebView()
        // An explicit urlToLoad takes priority. Otherwise the URL is built from the launch data.
        val urlToLoad = dataProvider.urlToLoad ?: dataProvider.buildUrl()
        SuperappBrowserCore.debugConfig.isDebug
        return urlToLoad
    }

    override fun setCommandController(c: CommandController?) {
        commandController = c
    }

    override fun setIdentityCard(card: WebIdentityCardData?) {
        identityCard = card
    }

    override fun setDismissed(d: Boolean) {
        dismissed = d
    }

    override fun setErrorShown(e: Boolean) {
        errorShown = e
    }

    override fun setHidden(h: Boolean) {
        hidden = h
    }

    override fun updateApplication(app: WebApiApplication) {
        val currentLaunch = dataProvider
        // Only an AppLaunchSource holding a valid app is updated; otherwise the new app
        // is ignored.
        if (hasValidApp() && currentLaunch is AppLaunchSource) {
            // copy replaces only the app and keeps every other launch field. The result has to be
            // assigned back because copy returns a new object.
            currentLaunch.data = currentLaunch.data.copy(app = app)
        }
    }

    override fun setStatusBarState(state: StatusBarController?) {
        this.statusBarState = state
    }

    override fun setBrowserAnalytics(b: VkBrowserAnalytics?) {
        browserAnalytics = b
    }

    override fun setAppsAnalytics(analytics: VkAppsAnalytics?) {
        appsAnalytics = analytics
    }

    override fun setBridgeAnalytics(b: VkBridgeAnalytics?) {
        bridgeAnalytics = b
    }
    /**
     * The analytics object is made from the app's id, key and source together with the launch's
     * source, URL and entry point.
     */
    private fun initAnalytics(launchData: LaunchTarget.App) {
        val app = launchData.app
        VkAppsAnalytics(
            app.id, app.analyticsKey,
            launchData.source, app.analyticsSource,
            launchData.originalUrl, launchData.entryPoint
        ).also { analytics ->
            getBrowserList().add(analytics)
            // The shared apps cache goes into the same list as the launch's own analytics.
            getBrowserList().add(SuperappBrowserCore.appsCache)
            setAppsAnalytics(analytics)
            // In test mode only apps analytics is set, so getBridgeAnalytics and
            // getBrowserAnalytics return null.
            if (!SuperappBrowserCore.isTestMode()) {
                setBridgeAnalytics(VkBridgeAnalytics(launchData.app, launchData.entryPoint))
                setBrowserAnalytics(VkBrowserAnalytics(launchData.app))
            }
        }
    }
}

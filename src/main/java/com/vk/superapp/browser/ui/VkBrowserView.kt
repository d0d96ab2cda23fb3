package com.vk.superapp.browser.ui

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebStorage
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.vk.dto.common.id.UserId
import com.vk.superapp.bridges.SuperappBridges
import com.vk.superapp.api.dto.ad.AdvertisementType
import com.vk.superapp.api.dto.app.WebAdConfig
import com.vk.superapp.api.dto.app.WebApiApplication
import com.vk.superapp.api.dto.group.WebGroupShortInfo
import com.vk.superapp.bridges.dto.AdUserData
import com.vk.superapp.bridges.dto.StoryBoxParams
import com.vk.superapp.browser.R
import com.vk.superapp.browser.internal.bridges.BridgeErrorEventCreator
import com.vk.superapp.browser.internal.bridges.BridgeEventFactory
import com.vk.superapp.browser.internal.bridges.BridgeUtils
import com.vk.superapp.browser.internal.bridges.JsApiEvent
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.bridges.js.JsBridgeBinding
import com.vk.superapp.browser.internal.bridges.js.JsVkBrowserCoreBridge
import com.vk.superapp.browser.internal.bridges.js.features.OrderBoxesFeature
import com.vk.superapp.browser.internal.browser.BrowserView
import com.vk.superapp.browser.internal.cache.contract.BrowserState
import com.vk.superapp.browser.internal.commands.CommunityWidgetPreviewCommand
import com.vk.superapp.browser.internal.commands.ContactsPickerCommand
import com.vk.superapp.browser.internal.commands.GeoDataCommand
import com.vk.superapp.browser.internal.commands.GroupLeaveCommand
import com.vk.superapp.browser.internal.commands.StorageGetCommand
import com.vk.superapp.browser.internal.commands.StorageGetKeysCommand
import com.vk.superapp.browser.internal.commands.StorageSetCommand
import com.vk.superapp.browser.internal.commands.VkUiGetEmailCommand
import com.vk.superapp.browser.internal.commands.VkUiGetPhoneNumberCommand
import com.vk.superapp.browser.internal.commands.controller.CommandController
import com.vk.superapp.browser.internal.commands.controller.VkUiCommand
import com.vk.superapp.browser.internal.delegates.BrowserView as ScreenView
import com.vk.superapp.browser.utils.addJsInterface
import com.vk.superapp.browser.utils.evaluateJs
import com.vk.superapp.core.errors.VkAppsErrors
import com.vk.superapp.js.bridge.ClientError
import com.vk.superapp.js.bridge.ReasonActionCantUseInBackground
import com.vk.superapp.js.bridge.events.BridgeEventError
import com.vk.superapp.js.bridge.events.AddToCommunityFailure
import com.vk.superapp.js.bridge.events.BridgeEventResponse
import com.vk.superapp.js.bridge.events.EventNames
import com.vk.superapp.js.bridge.serializers.VkClientErrorSerializer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import org.json.JSONObject
import com.vk.superapp.browser.ui.webview.WebViewFactory
import com.vk.superapp.browser.ui.webview.contract.WebViewProvider

/**
 * Holds the web view of a mini-app page for [VkBrowserFragment]: creates it through a
 * [WebViewProvider], loads the page url, shows fullscreen video over the page and follows the
 * fragment's lifecycle. As the [BrowserView] of the page's JS bridge it delivers the bridge's
 * answers and events to the page; as the screen view of its [presenter] it carries out what the
 * bridge's features ask the screen to show or do.
 */
open class VkBrowserView(private val fragment: Fragment) : BrowserView, ScreenView {

    /**
     * Host callbacks for results the page's requests bring back (permissions, activity results,
     * page load).
     */
    interface ViewCallback {
        fun requestPermissions(permissions: List<String>)
        fun onPageLoaded()
        fun onAuthError(error: Throwable)
        fun onActivityResult(resultCode: Int, data: Intent?)
        fun onActivityData(data: Intent?)
        fun onFriendsResult(data: Intent)
    }

    /**
     * Told when the page enters and leaves fullscreen (a video shown over the whole screen).
     */
    interface FullscreenListener {
        fun onFullscreenEnter()
        fun onFullscreenExit()
    }

    /**
     * Callback handed to the video view created for fullscreen playback.
     */
    interface VideoFullScreenCallback

    override val activity: Activity?
        get() = fragment.activity

    override val context: Context?
        get() = fragment.context

    /**
     * State and launch data of the page; the bridge added by [addJsBridge] gets the same one, so
     * that the page's calls are served.
     */
    var presenter: ScreenView.BrowserPresenter? = null
        set(value) {
            field = value
            jsBridge?.let { bridge ->
                bridge.presenter = value
                value?.let { attachCommands(bridge, it) }
            }
        }

    /**
     * The page's silent mode as it last reported it.
     */
    var isSilentMode: Boolean = false
        private set

    /**
     * The torch state this page last set.
     */
    private var isFlashOn = false

    /**
     * True while the page shows a fullscreen view over the browser.
     */
    var isFullscreen: Boolean = false

    var fullscreenListener: FullscreenListener? = null

    /**
     * Id of the mini app the page belongs to; 0 for a page of no app.
     */
    var appId: Long = 0

    /**
     * Requests started for the page; disposed with the browser.
     */
    override val disposables = CompositeDisposable()

    var webView: WebView? = null
        private set

    /**
     * The url the browser was opened with; [resetBrowser] goes back to it.
     */
    var initialUrl: String? = null
        private set

    private var container: FrameLayout? = null

    /**
     * The bridge the page calls; its request ids go with the answers sent back.
     */
    private var jsBridge: JsVkBrowserCoreBridge? = null

    /**
     * True once the current page has finished loading.
     */
    private var isPageLoaded = false

    /**
     * True while [resetBrowser] waits for the initial url to load before dropping the history.
     */
    private var clearHistoryOnLoad = false

    /**
     * True between onStart and onStop: the page is on screen.
     */
    private var isStarted = false

    /**
     * Gets the results of activities started for the page's bridge methods (request code,
     * activity result code, data), as [onActivityResult] receives them.
     */
    var activityResultListener: ((requestCode: Int, resultCode: Int, data: Intent?) -> Unit)? = null

    private var customView: View? = null
    private var customViewCallback: WebChromeClient.CustomViewCallback? = null

    /**
     * Builds the browser layout: a frame holding the configured web view. When the system web view
     * cannot be created the frame stays empty.
     */
    open fun createView(context: Context, webViewProvider: WebViewProvider = WebViewFactory(context)): FrameLayout {
        val frame = FrameLayout(context)
        val view = webViewProvider.createWebView()
        if (view != null) {
            webViewProvider.configureWebView(view)
            view.webViewClient = PageStateClient()
            view.webChromeClient = FullscreenChromeClient()
            frame.addView(
                view,
                FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            )
        }
        webView = view
        container = frame
        return frame
    }

    /**
     * Exposes [bridge] to the page; call it after [createView] and before the page loads.
     */
    fun addJsBridge(bridge: JsBridgeBinding) {
        (bridge.javascriptObject() as? JsVkBrowserCoreBridge)?.let {
            it.presenter = presenter
            jsBridge = it
            presenter?.let { screen -> attachCommands(it, screen) }
        }
        webView?.addJsInterface(bridge)
    }

    /**
     * Opens [url]; the first url loaded becomes the one [resetBrowser] returns to.
     */
    override fun loadUrl(url: String) {
        loadUrl(url, true, null)
    }

    override fun loadUrl(url: String, needReload: Boolean, httpHeaders: Map<String, String>?) {
        val view = webView ?: return
        if (!needReload && view.url == url) return
        if (initialUrl == null) initialUrl = url
        isPageLoaded = false
        if (httpHeaders != null) view.loadUrl(url, httpHeaders) else view.loadUrl(url)
    }

    fun refresh() {
        webView?.reload()
    }

    /**
     * Drops the page history and opens the initial url again.
     */
    fun resetBrowser() {
        val view = webView ?: return
        view.stopLoading()
        view.clearHistory()
        initialUrl?.let {
            clearHistoryOnLoad = true
            view.loadUrl(it)
        }
    }

    /**
     * Leaves fullscreen first, then steps back in the page history; false when there is nothing
     * to go back to.
     */
    fun onBackPressed(): Boolean {
        if (customView != null) {
            hideCustomView()
            return true
        }
        val view = webView ?: return false
        if (view.canGoBack()) {
            view.goBack()
            return true
        }
        return false
    }

    fun onResume() {
        webView?.onResume()
    }

    fun onPause() {
        webView?.onPause()
    }

    /**
     * Stops loading so that the page does no more work while the screen closes.
     */
    fun prepareToClose() {
        webView?.stopLoading()
    }

    override fun onStart() {
        isStarted = true
        onResume()
        presenter?.onAppResumed()
    }

    override fun onStop() {
        isStarted = false
        onPause()
        presenter?.onAppPaused()
    }

    /**
     * True while the page is still loading.
     */
    override fun hasPendingWork(): Boolean = webView != null && !isPageLoaded

    override fun isRequestCodeHandled(code: Int): Boolean = code in HANDLED_REQUEST_CODES

    /**
     * Hands a result of an activity started for a bridge method to [activityResultListener] as an
     * activity result code.
     */
    override fun onActivityResult(code: Int, hasResult: Boolean, data: Intent?) {
        val resultCode = if (hasResult) Activity.RESULT_OK else Activity.RESULT_CANCELED
        activityResultListener?.invoke(code, resultCode, data)
    }

    /**
     * Builds the browser layout in [context] when it has none yet.
     */
    override fun attachContext(context: Context) {
        if (container == null) createView(context)
    }

    /**
     * The request id the page sent with its latest call of [method].
     */
    override fun getMethodName(method: JsApiMethodType): String = jsBridge?.getRequestId(method).orEmpty()

    /**
     * The request id the page sent with its latest call of [event].
     */
    override fun resolveEventName(event: EventNames): String = jsBridge?.getRequestId(event).orEmpty()

    override fun sendMethodResult(event: JsApiMethodType, result: JSONObject?) {
        sendMethodEvent(event, event.successResult, result)
    }

    override fun sendMethodSuccess(method: JsApiMethodType, data: JSONObject?) {
        sendMethodResult(method, data)
    }

    /**
     * Sends [eventName] of a call of [method] with [data]; the call's request id goes with it when
     * the page sent one.
     */
    override fun sendMethodEvent(method: JsApiMethodType, eventName: String, data: JSONObject?) {
        val payload = data ?: JSONObject()
        val requestId = jsBridge?.getRequestId(method)
        if (requestId != null && !payload.has(REQUEST_ID)) payload.put(REQUEST_ID, requestId)
        dispatch(JSONObject().put(KEY_TYPE, eventName).put(KEY_DATA, payload).toString())
    }

    override fun sendFailureEvent(event: JsApiMethodType, reason: VkAppsErrors.Client, additions: Pair<String, Any?>?) {
        val payload = reason.toJSON()
        additions?.let { (key, value) -> payload.put(key, JSONObject.wrap(value)) }
        sendMethodEvent(event, event.fullName + FAILED_SUFFIX, payload)
    }

    override fun sendFailureEvent(event: JsApiMethodType, reason: Throwable?) {
        val payload = reason?.let(VkAppsErrors::fromThrowable) ?: VkAppsErrors.Client.UNKNOWN_ERROR.toJSON()
        sendMethodEvent(event, event.fullName + FAILED_SUFFIX, payload)
    }

    /**
     * The page's call of [method] ended without an answer from the user: it fails as denied.
     */
    override fun cancelMethod(method: JsApiMethodType) {
        sendFailureEvent(method, VkAppsErrors.Client.USER_DENIED)
    }

    override fun dispatchEvent(event: JsApiEvent, result: JSONObject?) {
        sendEvent(event, result)
    }

    override fun sendEvent(event: JsApiEvent, result: JSONObject?) {
        dispatch(JSONObject().put(KEY_TYPE, event.fullName).put(KEY_DATA, result ?: JSONObject()).toString())
    }

    /**
     * The response object serializes to the event's "type" and "data".
     */
    override fun sendEventResponse(event: EventNames, response: BridgeEventResponse) {
        dispatch(gson.toJson(response))
    }

    override fun sendEventError(event: EventNames, error: BridgeEventError) {
        dispatch(gson.toJson(error))
    }

    /**
     * Runs [js] in the page on the main thread (bridge calls arrive on a background thread).
     */
    override fun evaluateJs(js: String) {
        val view = webView ?: return
        view.post { view.evaluateJs(js) }
    }

    override fun finish() {
        activity?.finish()
    }

    override fun finishWithResult(hasResult: Boolean, data: Intent?) {
        val host = activity ?: return
        host.setResult(if (hasResult) Activity.RESULT_OK else Activity.RESULT_CANCELED, data)
        host.finish()
    }

    /**
     * Closes the page and its screen, first wiping the pages' stored web data when
     * [clearLocalStorage] is set. False when there is no screen to close.
     */
    override fun closeBrowser(clearLocalStorage: Boolean): Boolean {
        if (clearLocalStorage) WebStorage.getInstance().deleteAllData()
        prepareToClose()
        val host = activity ?: return false
        host.finish()
        return true
    }

    override fun saveState(outState: Bundle) {
        webView?.saveState(outState)
    }

    override fun getState(): BrowserState = BrowserState(url = getUrl(), isLoaded = isPageLoaded)

    override fun getUrl(): String? = webView?.url

    /**
     * Builds the browser inside [videoContent], restoring the page history saved by [saveState].
     */
    override fun createVideoView(
        videoContent: FrameLayout,
        savedInstanceState: Bundle?,
        videoFullScreenCallback: VideoFullScreenCallback
    ): View {
        val view = createView(videoContent.context)
        savedInstanceState?.let { webView?.restoreState(it) }
        videoContent.addView(
            view,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        return view
    }

    /**
     * A method that may not run while the page is off screen fails with the background error when
     * [strict]; true when the call may go on.
     */
    override fun checkForBackgroundWork(method: JsApiMethodType, strict: Boolean): Boolean {
        if (isStarted || !strict) return true
        val payload = JSONObject()
            .put("error_type", "client_error")
            .put("error_data", JSONObject(gson.toJson(ReasonActionCantUseInBackground())))
        sendMethodEvent(method, method.fullName + FAILED_SUFFIX, payload)
        return false
    }

    override fun checkForBackgroundWork(createError: BridgeErrorEventCreator, strict: Boolean): Boolean {
        if (isStarted || !strict) return true
        val event = createError.getEventName()
        val error = ClientError(
            errorData = ClientError.ErrorData.ReasonActionCantUseInBackgroundValue(ReasonActionCantUseInBackground()),
            requestId = jsBridge?.getRequestId(event)
        )
        sendEventError(event, createError.createErrorEvent(error))
        return false
    }

    /**
     * This browser has no ad loader of its own: ads are shown through the ads bridge when the page
     * asks for them, so there is nothing to load ahead.
     */
    override fun preloadAd(data: AdUserData, preloadAd: List<AdvertisementType>, webAdConfig: WebAdConfig) = Unit

    /**
     * The user confirmed the invite box: the app's request with [params] as its key goes to
     * [userId], and the page gets the invite box's result.
     */
    fun sendInviteResult(userId: UserId, params: String?) {
        val subscription = SuperappBridges.api.getAdBridge()
            .sendRequestToUsers(appId, listOf(userId), params.orEmpty())
            .subscribe(
                { sendMethodSuccess(JsApiMethodType.SHOW_INVITE_BOX, JSONObject().put("success", true)) },
                { error -> sendFailureEvent(JsApiMethodType.SHOW_INVITE_BOX, error) }
            )
        disposables.add(subscription)
    }

    /**
     * Hands the event detail (a JSON object with "type" and "data") to the page's bridge
     * listener.
     */
    private fun dispatch(detail: String) {
        evaluateJs("window.dispatchEvent(new CustomEvent('$JS_EVENT', {detail: $detail}));")
    }

    override fun destroy() {
        presenter?.let {
            it.setDismissed(true)
            it.cancel()
        }
        disposables.clear()
        hideCustomView()
        webView?.let { view ->
            (view.parent as? ViewGroup)?.removeView(view)
            view.destroy()
        }
        webView = null
        container = null
    }

    private fun showCustomView(view: View, callback: WebChromeClient.CustomViewCallback?) {
        val frame = container ?: return
        if (customView != null) hideCustomView()
        customView = view
        customViewCallback = callback
        frame.addView(
            view,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        fullscreenListener?.onFullscreenEnter()
    }

    private fun hideCustomView() {
        val view = customView ?: return
        container?.removeView(view)
        customView = null
        customViewCallback?.onCustomViewHidden()
        customViewCallback = null
        fullscreenListener?.onFullscreenExit()
    }

    /**
     * The app's title when the page belongs to one, else the page's own title.
     */
    override fun getTitleText(): String = presenter?.getApplication()?.title ?: webView?.title.orEmpty()

    /**
     * The page did not load in time: loading stops, the presenter notes the error and the user is
     * told the network failed.
     */
    override fun onTimeout() {
        webView?.stopLoading()
        presenter?.setErrorShown(true)
        context?.let { SuperappBridges.uiRouter.showToast(it.getString(R.string.vk_apps_common_network_error)) }
    }

    /**
     * The order confirmation sheet is not part of this browser: the page's goods order box fails
     * as unsupported.
     */
    override fun showGoodsOrderBox(app: WebApiApplication, order: OrderBoxesFeature.OrderInfo) {
        sendFailureEvent(JsApiMethodType.SHOW_GOODS_ORDER_BOX, VkAppsErrors.Client.UNSUPPORTED_PLATFORM)
    }

    override fun showOrderBox(app: WebApiApplication, order: OrderBoxesFeature.OrderInfo) {
        sendFailureEvent(JsApiMethodType.SHOW_ORDER_BOX, VkAppsErrors.Client.UNSUPPORTED_PLATFORM)
    }

    /**
     * The subscription sheets are not part of this browser: each subscription action fails as
     * unsupported.
     */
    override fun resumeSubscription(app: WebApiApplication, subscriptionId: Int) {
        sendFailureEvent(JsApiMethodType.SHOW_SUBSCRIPTION_BOX, VkAppsErrors.Client.UNSUPPORTED_PLATFORM)
    }

    override fun createSubscription(app: WebApiApplication, itemId: String) {
        sendFailureEvent(JsApiMethodType.SHOW_SUBSCRIPTION_BOX, VkAppsErrors.Client.UNSUPPORTED_PLATFORM)
    }

    override fun cancelSubscription(app: WebApiApplication, subscriptionId: Int) {
        sendFailureEvent(JsApiMethodType.SHOW_SUBSCRIPTION_BOX, VkAppsErrors.Client.UNSUPPORTED_PLATFORM)
    }

    /**
     * The action menu is not part of this browser: the page is told the menu is unsupported.
     */
    override fun showActionMenu(disabledActions: List<String>) {
        sendFailureEvent(JsApiMethodType.SHOW_ACTION_MENU, VkAppsErrors.Client.UNSUPPORTED_PLATFORM)
    }

    /**
     * Answers the page's group info call with the group, marked as the app's own group when the
     * app belongs to it.
     */
    override fun showGroupInfo(info: WebGroupShortInfo) {
        val app = presenter?.getApplication()
        val isApp = app != null && -info.group.id == app.ownerId
        sendMethodSuccess(JsApiMethodType.GET_GROUP_INFO, info.toJson(isApp))
    }

    /**
     * Adding the app to a community needs the list of the user's communities, which this browser
     * does not load: the page gets the add-to-community failure without a cause.
     */
    override fun onAddedToCommunity() {
        sendEventError(
            EventNames.AddToCommunity,
            AddToCommunityFailure(clientError = BridgeEventFactory.createBrowserNullEvent(EventNames.AddToCommunity, this))
        )
    }

    /**
     * Tells the page whether the device has a flash and whether this page turned it on.
     */
    override fun showFlashInfo() {
        val available = context?.packageManager?.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH) == true
        sendMethodSuccess(
            JsApiMethodType.FLASH_GET_INFO,
            JSONObject().put("is_available", available).put("level", if (isFlashOn) 1 else 0)
        )
    }

    /**
     * Turns the torch of the first camera with a flash on or off. Without the camera permission
     * the permission is asked for (when [requestPermission]) and [onNoPermission] reports it; a
     * device without a flash fails as unsupported.
     */
    override fun setFlashLevel(enabled: Boolean, requestPermission: Boolean, onNoPermission: () -> Unit) {
        val ctx = context ?: return sendFailureEvent(JsApiMethodType.FLASH_SET_LEVEL, VkAppsErrors.Client.UNKNOWN_ERROR)
        if (ctx.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            if (requestPermission) activity?.requestPermissions(arrayOf(Manifest.permission.CAMERA), FLASH_PERMISSION_REQUEST)
            onNoPermission()
            return
        }
        val cameraManager = ctx.getSystemService(Context.CAMERA_SERVICE) as? CameraManager
        val cameraId = cameraManager?.cameraIdList?.firstOrNull {
            cameraManager.getCameraCharacteristics(it).get(CameraCharacteristics.FLASH_INFO_AVAILABLE) == true
        }
        if (cameraManager == null || cameraId == null) {
            sendFailureEvent(JsApiMethodType.FLASH_SET_LEVEL, VkAppsErrors.Client.UNSUPPORTED_PLATFORM)
            return
        }
        cameraManager.setTorchMode(cameraId, enabled)
        isFlashOn = enabled
        sendMethodSuccess(JsApiMethodType.FLASH_SET_LEVEL, BridgeUtils.successResult())
    }

    /**
     * Asks the user whether the app may send notifications; [NotificationsListener] carries the
     * answer to the page.
     */
    override fun allowNotifications() {
        val host = activity ?: return sendFailureEvent(JsApiMethodType.ALLOW_NOTIFICATIONS, VkAppsErrors.Client.UNKNOWN_ERROR)
        val listener = NotificationsListener(this)
        AlertDialog.Builder(host)
            .setTitle(R.string.vk_apps_menu_other_allow_notifications)
            .setMessage(getTitleText())
            .setPositiveButton(R.string.vk_ok) { _, _ -> listener.onAllowed() }
            .setNegativeButton(R.string.vk_cancel) { _, _ -> listener.onDenied() }
            .setOnCancelListener { listener.onCancel() }
            .show()
    }

    /**
     * The user allowed the app's notifications: the app is allowed them and the page gets the
     * outcome.
     */
    fun onNotificationsAllowed() {
        val subscription = SuperappBridges.api.getContactsBridge().allowNotifications(appIdOfPage())
            .subscribe(
                { sendMethodSuccess(JsApiMethodType.ALLOW_NOTIFICATIONS, BridgeUtils.successResult()) },
                { error -> sendFailureEvent(JsApiMethodType.ALLOW_NOTIFICATIONS, error) }
            )
        disposables.add(subscription)
    }

    override fun denyNotifications() {
        val subscription = SuperappBridges.api.getContactsBridge().denyNotifications(appIdOfPage())
            .subscribe(
                { sendMethodSuccess(JsApiMethodType.DENY_NOTIFICATIONS, BridgeUtils.successResult()) },
                { error -> sendFailureEvent(JsApiMethodType.DENY_NOTIFICATIONS, error) }
            )
        disposables.add(subscription)
    }

    /**
     * Runs the survey's script in the page.
     */
    override fun showSurveyScript(script: String) {
        evaluateJs(script)
    }

    override fun setSilentMode(enabled: Boolean) {
        isSilentMode = enabled
    }

    /**
     * This browser has no story editor of its own: the story box is left to the UI router.
     */
    override fun handleStoryBox(params: StoryBoxParams): Boolean = false

    override fun refreshAfterAuth() {
        refresh()
    }

    /**
     * Asks the user whether [app] may have [scopes]; on consent [onGranted] gets them all.
     */
    override fun showScopesRequest(
        scopes: List<String>,
        groupId: Long?,
        app: WebApiApplication,
        onGranted: (List<String>) -> Unit
    ) {
        val host = activity ?: return
        host.runOnUiThread {
            AlertDialog.Builder(host)
                .setTitle(app.title)
                .setMessage(scopes.joinToString("\n"))
                .setPositiveButton(android.R.string.ok) { _, _ -> onGranted(scopes) }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
        }
    }

    /**
     * Gives the presenter the native commands the page's bridge calls run (storage, location,
     * contacts, community widget preview, leaving a community, the user's e-mail address and phone
     * number), each answering through [bridge].
     */
    private fun attachCommands(bridge: JsVkBrowserCoreBridge, screen: ScreenView.BrowserPresenter) {
        val handlers = mapOf(
            VkUiCommand.STORAGE_GET to StorageGetCommand(),
            VkUiCommand.STORAGE_SET to StorageSetCommand(),
            VkUiCommand.STORAGE_GET_KEYS to StorageGetKeysCommand(),
            VkUiCommand.GEO to GeoDataCommand(fragment, screen.appId, getTitleText()),
            VkUiCommand.OPEN_CONTACTS to ContactsPickerCommand(fragment),
            VkUiCommand.COMMUNITY_WIDGET_PREVIEW_BOX to CommunityWidgetPreviewCommand(),
            VkUiCommand.LEAVE_GROUP to GroupLeaveCommand(),
            VkUiCommand.EMAIL to VkUiGetEmailCommand(),
            VkUiCommand.PHONE to VkUiGetPhoneNumberCommand()
        )
        handlers.values.forEach {
            it.bridge = bridge
            it.disposables = disposables
        }
        screen.setCommandController(CommandController(handlers))
    }

    /**
     * The app of the page: the presenter's, else the one the browser was opened for.
     */
    private fun appIdOfPage(): Long = presenter?.appId?.takeIf { it != 0L } ?: appId

    private inner class PageStateClient : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            isPageLoaded = true
            if (clearHistoryOnLoad) {
                clearHistoryOnLoad = false
                view?.clearHistory()
            }
            // The page loaded: the presenter's load timeout no longer applies.
            presenter?.cancel()
        }
    }

    private inner class FullscreenChromeClient : WebChromeClient() {
        override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
            if (view == null) return
            showCustomView(view, callback)
        }

        override fun onHideCustomView() {
            hideCustomView()
        }
    }

    private companion object {
        const val JS_EVENT = "VKWebAppEvent"
        const val KEY_TYPE = "type"
        const val KEY_DATA = "data"
        const val REQUEST_ID = "request_id"
        const val FAILED_SUFFIX = "Failed"

        /**
         * Request code of the camera permission asked for the page's flash.
         */
        const val FLASH_PERMISSION_REQUEST = 125

        /**
         * Request codes of the activities started for bridge methods, as the browser's activity result handler tells them apart.
         */
        val HANDLED_REQUEST_CODES = setOf(100, 102, 103, 104, 105, 106, 107, 108, 109, 111, 112, 113, 115, 116, 117, 118, 123, 124)

        val gson: Gson = GsonBuilder()
            .registerTypeAdapter(ClientError::class.java, VkClientErrorSerializer)
            .create()
    }
}

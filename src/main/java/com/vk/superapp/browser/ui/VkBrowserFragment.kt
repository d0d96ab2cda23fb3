package com.vk.superapp.browser.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.vk.superapp.api.dto.app.WebApiApplication
import com.vk.superapp.browser.internal.bridges.js.JsBridgeBinding
import com.vk.superapp.browser.internal.bridges.js.JsVkBrowserBridge
import com.vk.superapp.browser.internal.delegates.data.AuthOutcome
import com.vk.superapp.browser.internal.delegates.data.LaunchTarget
import com.vk.superapp.browser.internal.delegates.presenters.AppBrowserPresenter
import com.vk.superapp.browser.internal.delegates.presenters.AppLaunchSource
import com.vk.superapp.browser.internal.delegates.presenters.LaunchSource
import com.vk.superapp.browser.internal.delegates.presenters.PageLaunchSource

/**
 * Shows a mini-app or service page in a [VkBrowserView]. The page url comes from the arguments
 * built by [create], [createSupportArgs] or [newInstance].
 */
open class VkBrowserFragment : Fragment() {

    protected var browserView: VkBrowserView? = null
        private set

    private var closeListener: ((AuthOutcome) -> Unit)? = null

    protected val url: String?
        get() = arguments?.getString(KEY_URL)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val browser = VkBrowserView(this)
        val app = arguments?.getParcelable<WebApiApplication>(KEY_APP)
        app?.let { browser.appId = it.id }
        val view = browser.createView(inflater.context)
        browserView = browser
        browser.presenter = AppBrowserPresenter(browser, createLaunchSource(app))
        createJsBridge()?.let { browser.addJsBridge(it) }
        // Fullscreen video unlocks the orientation; leaving it locks the screen back to portrait.
        browser.fullscreenListener = FullscreenOrientationListener(view, browser)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        url?.let { pageUrl ->
            browserView?.let { browser ->
                browser.presenter?.startTimeoutTimer()
                browser.loadUrl(pageUrl)
            }
        }
    }

    /**
     * What the page is opened for: the app of [newInstance] at the arguments' url, else a plain
     * page of no app.
     */
    private fun createLaunchSource(app: WebApiApplication?): LaunchSource =
        if (app != null) {
            AppLaunchSource(LaunchTarget.App(app = app, urlToLoad = url, source = arguments?.getString(KEY_REF)))
        } else {
            PageLaunchSource(
                LaunchTarget.Page(
                    urlToLoad = url,
                    appId = 0L,
                    shouldAppendVkUiQueries = false,
                    isVkUi = false,
                    headers = emptyMap()
                )
            )
        }

    override fun onStart() {
        super.onStart()
        browserView?.onStart()
    }

    override fun onStop() {
        super.onStop()
        browserView?.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        browserView?.destroy()
        browserView = null
    }

    /**
     * The native bridge the page can call, answering through [browserView] (set before this is
     * called); subclasses supply their own.
     */
    protected open fun createJsBridge(): JsBridgeBinding? = browserView?.let { JsVkBrowserBridge(it) }

    /**
     * Makes the browser's own bridge for [browserView]; subclasses wrap it in their bridge.
     */
    protected fun getBridgeFactory(): () -> JsBridgeBinding = { JsVkBrowserBridge(checkNotNull(browserView)) }

    /**
     * Gives the page the back press; false when the page has nothing to go back to.
     */
    open fun onBackPressed(): Boolean = browserView?.onBackPressed() ?: false

    /**
     * Handles the outcome the page reports when it closes: the listener given to
     * [setOnCloseListener] gets it, otherwise the hosting activity finishes.
     */
    open fun createCloseHandler(): (AuthOutcome) -> Unit = { outcome ->
        val listener = closeListener
        if (listener != null) listener.invoke(outcome) else activity?.finish()
    }

    open fun setOnCloseListener(function: (AuthOutcome) -> Unit) {
        closeListener = function
    }

    /**
     * Stops the page before the fragment is removed.
     */
    fun prepareToClose() {
        browserView?.prepareToClose()
    }

    companion object {
        private const val KEY_URL = "url"
        private const val KEY_APP = "app"
        private const val KEY_REF = "ref"

        /**
         * Arguments that open [url]; callers add their own keys to the returned bundle.
         */
        fun create(url: String): Bundle = Bundle().apply { putString(KEY_URL, url) }

        /**
         * Arguments for a support page, which takes only its url.
         */
        fun createSupportArgs(url: String): Bundle = create(url)

        /**
         * A browser for [app] opened at [url]; [ref] names where the launch came from.
         */
        fun newInstance(app: WebApiApplication, url: String, ref: String?): VkBrowserFragment =
            VkBrowserFragment().apply {
                arguments = create(url).apply {
                    putParcelable(KEY_APP, app)
                    putString(KEY_REF, ref)
                }
            }
    }
}

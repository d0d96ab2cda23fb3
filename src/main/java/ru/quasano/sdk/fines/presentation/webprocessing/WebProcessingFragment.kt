package ru.quasano.sdk.fines.presentation.webprocessing

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.MutableContextWrapper
import android.graphics.Bitmap
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ProgressBar
import extensions.fromMap
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.quasano.sdk.fines.presentation.BaseDialogFragment
import webprocessing.WebProcessingView

/**
 * Opens a page in a WebView: either posts a body to the page URL or, in ACS mode, auto-submits
 * the URL parameters as a form. When the page redirects to the expected URL, that URL goes back
 * to the fragment that opened this one and this fragment closes.
 */
class WebProcessingFragment : BaseDialogFragment<WebProcessingPresenter>(), WebProcessingView {

    /**
     * Implemented by the fragment (or activity) that opens this one.
     */
    interface ProcessingListener {

        /**
         * The page reached the redirect URL; url is the full URL it was redirected to.
         */
        fun onRedirectResult(url: String)

        /**
         * The dialog was closed before any redirect arrived.
         */
        fun onDismissed()
    }

    /**
     * Told when a loaded URL starts with the expected redirect URL.
     */
    interface RedirectListener {
        fun onRedirectMatched(redirectUrl: String)
    }

    /**
     * Told when a page starts and finishes loading.
     */
    interface ProgressListener {
        fun showProgress()
        fun hideProgress()
    }

    @InjectPresenter
    lateinit var presenter: WebProcessingPresenter

    private var progressBar: ProgressBar? = null
    private var webView: WebView? = null

    /**
     * Set once a redirect was handed back, so closing the dialog afterwards is not reported as a
     * dismissal.
     */
    private var resultDelivered = false

    @ProvidePresenter
    fun providePresenter(): WebProcessingPresenter = getPresenterLazy()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = requireArguments()
        // The presenter gets its input before the view attaches, since onFirstViewAttach loads the
        // page from it.
        presenter.readSavedState(savedInstanceState)
        presenter.setAcsMode(args.getBoolean(ARG_ACS_MODE))
        presenter.setPageUrl(args.getString(ARG_URL))
        presenter.setUrlParams(args.getBundle(ARG_PARAMS))
        presenter.setPostBody(args.getByteArray(ARG_BODY) ?: ByteArray(0))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // The presenter keeps the WebView across recreation, so a recreated fragment shows the
        // page already loaded instead of posting the request again.
        val web = presenter.webView ?: createWebView()
        // A kept WebView is moved onto the current activity, so it holds no destroyed one.
        (web.context as MutableContextWrapper).baseContext = requireActivity()
        (web.parent as? ViewGroup)?.removeView(web)
        web.webViewClient = ProcessingWebViewClient(
            requireArguments().getString(ARG_REDIRECT_URL),
            requireArguments().getString(ARG_REDIRECT_FAIL),
            presenter,
            presenter
        )
        webView = web
        val progress = ProgressBar(context).apply { visibility = View.GONE }
        progressBar = progress
        return FrameLayout(context).apply {
            addView(web, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            addView(progress, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun createWebView(): WebView = WebView(MutableContextWrapper(requireActivity())).also {
        // The ACS page submits its form from an onload script.
        it.settings.javaScriptEnabled = true
        presenter.webView = it
    }

    override fun onDestroyView() {
        // The WebView stays with the presenter; only this fragment's references are dropped.
        (webView?.parent as? ViewGroup)?.removeView(webView)
        webView = null
        progressBar = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        val host = activity
        // The WebView is kept only while the fragment will be recreated.
        if (host == null || host.isFinishing || (!host.isChangingConfigurations && !isStateSaved)) {
            presenter.webView?.destroy()
            presenter.webView = null
        }
        super.onDestroy()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        if (!resultDelivered) {
            findListener()?.onDismissed()
        }
    }

    private fun findListener(): ProcessingListener? =
        (parentFragment as? ProcessingListener) ?: (activity as? ProcessingListener)

    override fun showProgress() {
        progressBar?.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        progressBar?.visibility = View.GONE
    }

    override fun showProgressState() {
        progressBar?.visibility = View.VISIBLE
    }

    override fun hideProgressState() {
        progressBar?.visibility = View.GONE
    }

    override fun setShowWebView(showWebView: Boolean) {
        webView?.visibility = if (showWebView) View.VISIBLE else View.GONE
    }

    override fun bindViaWebView(content: String) {
        webView?.loadData(content, "text/html", "UTF-8")
    }

    /**
     * A body is posted to url; without one the page is opened with the given headers.
     */
    override fun loadPage(url: String, headers: Map<String, String>, body: ByteArray) {
        if (body.isNotEmpty()) {
            webView?.postUrl(url, body)
        } else {
            webView?.loadUrl(url, headers)
        }
    }

    override fun onAuthComplete(authCode: String) {
        resultDelivered = true
        findListener()?.onRedirectResult(authCode)
        // Shown as a dialog it is dismissed; embedded in a parent's container it is removed.
        if (showsDialog) {
            dismissAllowingStateLoss()
        } else {
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }
    }

    /**
     * Hands redirects that start with the success or failure URL to the redirect listener
     * instead of loading them, and reports page loads to the progress listener. An empty or
     * missing redirect URL matches nothing.
     */
    private class ProcessingWebViewClient(
        private val redirectUrl: String?,
        private val redirectFail: String?,
        private val redirectListener: RedirectListener,
        private val progressListener: ProgressListener
    ) : WebViewClient() {

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            if ((!redirectUrl.isNullOrEmpty() && url.startsWith(redirectUrl))
                || (!redirectFail.isNullOrEmpty() && url.startsWith(redirectFail))) {
                redirectListener.onRedirectMatched(url)
                return true
            }
            return super.shouldOverrideUrlLoading(view, url)
        }

        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
            shouldOverrideUrlLoading(view, request.url.toString())

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            progressListener.showProgress()
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            progressListener.hideProgress()
        }
    }

    companion object {
        private const val ARG_URL = "url"
        private const val ARG_PARAMS = "params"
        private const val ARG_BODY = "body"
        private const val ARG_REDIRECT_URL = "redirect_url"
        private const val ARG_REDIRECT_FAIL = "redirect_fail"
        private const val ARG_ACS_MODE = "acs_mode"

        /**
         * url is the page to open; params are the form fields in ACS mode (the headers
         * otherwise); body is posted to url outside ACS mode. A redirect starting with
         * redirectUrl or redirectFail ends the flow.
         */
        @JvmStatic
        fun newInstance(
            url: String,
            params: Map<String, String>,
            body: ByteArray,
            redirectUrl: String,
            redirectFail: String?,
            acsMode: Boolean
        ): WebProcessingFragment = WebProcessingFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_URL, url)
                putBundle(ARG_PARAMS, fromMap(params))
                putByteArray(ARG_BODY, body)
                putString(ARG_REDIRECT_URL, redirectUrl)
                putString(ARG_REDIRECT_FAIL, redirectFail)
                putBoolean(ARG_ACS_MODE, acsMode)
            }
        }
    }
}

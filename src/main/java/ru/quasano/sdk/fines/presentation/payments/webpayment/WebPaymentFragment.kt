/*
 * Hosts the web payment page: it posts a parameter form into a WebView and watches where the page
 * redirects to learn the result. The presenter's first view attach calls finish(), which adds a
 * theme parameter, stores the map in the presenter and posts it to the payment URL.
 * PaymentWebViewClient catches navigations to marker hosts and calls the presenter, and it also
 * reports load errors to the presenter. ProgressChromeClient turns page progress into the loading
 * state. Results go to the target fragment, which must implement PaymentResultListener, and the
 * WebView's history is saved and restored when the fragment is recreated.
 */
package ru.quasano.sdk.fines.presentation.payments.webpayment

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import com.yandex.money.api.net.ParametersBuffer
import app.common2.LayoutIds
import app.common2.ViewIds
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.quasano.sdk.fines.presentation.BaseFragment
import com.vk.core.extensions.setVisibleOrGone
import webpayment.WebPaymentArgs

class WebPaymentFragment : BaseFragment<WebPaymentPresenter>(), WebPaymentView {
    /**
     * Read lazily from the "PARAMS" argument that newInstance puts there. Either !! throws if the
     * fragment was created without those arguments.
     */
    val params: WebPaymentParams by lazy {
        arguments!!.getParcelable<WebPaymentParams>("PARAMS")!!
    }

    @InjectPresenter
    lateinit var presenter: WebPaymentPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(LayoutIds.web_payment_layout, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The WebView history goes into the same bundle so that onViewStateRestored can bring it
        // back.
        requireView().findViewById<WebView>(ViewIds.web_view).saveState(outState)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<WebView>(ViewIds.web_view).visibility = View.VISIBLE
        // The two flags from params are only passed on to the presenter when a success redirect is
        // seen.
        requireView().findViewById<WebView>(ViewIds.web_view).webViewClient = PaymentWebViewClient(presenter, params.elsaRo, params.bindCard)
        requireView().findViewById<WebView>(ViewIds.web_view).webChromeClient = ProgressChromeClient(presenter)
        // JavaScript is on for every page this WebView loads, including pages reached through
        // redirects.
        requireView().findViewById<WebView>(ViewIds.web_view).settings.javaScriptEnabled = true
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // The bundle is non-null only when the fragment is being recreated, so a first start loads
        // nothing here.
        savedInstanceState?.let {
            requireView().findViewById<WebView>(ViewIds.web_view).restoreState(savedInstanceState)
        }
    }

    override fun finish() {
        // The copy leaves params.params untouched, and put replaces any cps_theme value that is
        // already there. The same map is stored in the presenter and posted, so the presenter
        // holds exactly what was sent.
        params.params.toMutableMap().apply {
            put("cps_theme", "dark")
            presenter.setParams(this)
        }.also {
            postPaymentForm(params.url, it)
        }
    }

    private fun postPaymentForm(url: String, params: Map<String, String>) {
        requireView().findViewById<WebView>(ViewIds.web_view).postUrl(url, buildPostBytes(params))
    }

    private fun buildPostBytes(params: Map<String, String>): ByteArray {
        // ParametersBuffer encodes the map into the request body bytes that postUrl sends.
        return ParametersBuffer().setParameters(params).prepareBytes()
    }

    override fun getScreenTitle() = ""


    /**
     * The cast throws if no target fragment was set or if the target does not implement
     * PaymentResultListener. The same applies to showError.
     */
    override fun onPaymentSuccess() {
        (targetFragment as PaymentResultListener).onPaymentSuccess()
    }

    override fun showError(message: String) {
        (targetFragment as PaymentResultListener).showError(message)
    }

    override fun setLoading(loading: Boolean) {
        // The spinner is visible while loading is true and gone otherwise.
        requireView().findViewById<ProgressBar>(ViewIds.progress).setVisibleOrGone(loading)
    }

    companion object {

        @JvmStatic
        fun newInstance(data: WebPaymentArgs): WebPaymentFragment {
            return WebPaymentFragment().apply {
                // The target and request code are how the result callbacks find their receiver.
                setTargetFragment(data.target, data.requestCode)
                arguments = Bundle().apply {
                    putParcelable("PARAMS", data.params)
                }
            }
        }
    }

    @ProvidePresenter
    fun createPresenter(): WebPaymentPresenter {
        // Moxy calls this so the presenter comes from the base fragment instead of being built by
        // Moxy.
        return getPresenter()
    }

    class PaymentWebViewClient(
            private val presenter: WebPaymentPresenter,
            private val elsaRo: Boolean,
            private val bindCard: Boolean) : WebViewClient() {
        // Payment results are recognised by marker URLs the payment page redirects to
        private fun handleUrl(url: String): Boolean {
            Log.d("Client", url)
            var processed = false
            val uri = Uri.parse(url)
            if (isMarkerUrl(uri, "success.result", listOf("https", "http"))) {
                presenter.onExtAuthSuccess(elsaRo, bindCard)
                processed = true
            } else if (isMarkerUrl(uri, "fail.result", listOf("http"))) {
                // The check searches the whole URL string, so the marker can sit in the path or in
                // the query.
                presenter.showPaymentError(url.contains("not-enough-funds"))
                processed = true
            }
            if (processed) {
                presenter.hideLoading()
            }
            return processed
        }

        private fun isMarkerUrl(uri: Uri, host: String, schemes: List<String>): Boolean {
            // A URL without a scheme, such as a relative one, never counts as a marker.
            val scheme = uri.scheme ?: return false
            return uri.host == host && schemes.contains(scheme)
        }

        override fun onReceivedError(view: WebView, errorCode: Int, description: String?, failingUrl: String) {
            // Older callback. Both onReceivedError overloads pass the description on and send ""
            // when it is null.
            presenter.handleFailure(description ?: "")
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // Returning true stops the WebView from loading the marker URL. Any other URL gets the
            // default handling.
            return handleUrl(url) || super.shouldOverrideUrlLoading(view, url)
        }

        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            presenter.handleFailure(error.description?.toString() ?: "")
        }

        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            val url = request.url.toString()
            // Newer overload. Both shouldOverrideUrlLoading overloads go through handleUrl, so the
            // rules are the same on every API level.
            return handleUrl(url) || super.shouldOverrideUrlLoading(view, request)
        }
    }

    class ProgressChromeClient(private val presenter: WebPaymentPresenter) : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            // Only a value of exactly 100 ends loading, and any lower value keeps the spinner
            // showing.
            presenter.updateProgress(newProgress == 100)
        }
    }

    /**
     * Contract the target fragment must implement to receive the payment outcome.
     */
    interface PaymentResultListener {
        fun onPaymentSuccess()
        fun showError(errorMessage: String)
    }
}

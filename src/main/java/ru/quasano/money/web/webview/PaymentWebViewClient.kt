package ru.quasano.money.web.webview

import android.annotation.TargetApi
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.logging.YooLogger
import app.webflow.PaymentResultListener
import app.hosts.HostConfig
import java.net.URL

class PaymentWebViewClient(
    private val context: Context,
    private val hostsProvider: HostConfig,
    private val successUrl: String?,
    private val failingUrl: String?,
    private val listener: PaymentResultListener
) : WebViewClient() {

    override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
        // This is a plain substring test on the path, looser than handleUrl, which also requires
        // the money host. A null url counts as no match.
        val internalConfirmation = url?.contains("/payments/internal/confirmation") ?: false

        // When a result is already pending or the URL is not a confirmation page, the default
        // history handling runs.
        if (!listener.hasPendingResult() && internalConfirmation) {
            val resultIntent = WebViewActivity.createPaymentViewIntent(requireNotNull(url))
            listener.onResultIntent(resultIntent)
        } else {
            super.doUpdateVisitedHistory(view, url, isReload)
        }
    }

    /**
     * Only the numeric error code is reported. Inside this method the parameter failingUrl shadows
     * the constructor property of the same name.
     */
    override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
        listener.onError(errorCode)
    }

    /**
     * The warning is only logged. WebViewClient's default implementation cancels the load, so a
     * page with a certificate error does not open.
     */
    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        YooLogger.warn("Web Pages", "error=$error")
        super.onReceivedSslError(view, handler, error)
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        return handleUrl(view, url)
    }

    /**
     * Overload called on API 24 and later. It converts the request URL to a string so both
     * overloads share handleUrl.
     */
    @TargetApi(Build.VERSION_CODES.N)
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url.toString()
        return handleUrl(view, url)
    }

    /**
     * Checks url to determine its behavior. If url starts with the success url
     * then listener's [PaymentResultListener.onSuccess] method invokes.
     * If url starts with the fail url then listener's [PaymentResultListener.onFail] method invokes.
     *
     * @param url the url to check
     * @return true if the url was handled by starting an intent
     */
    private fun handleUrl(view: WebView, url: String): Boolean {
        // While the listener already holds a result, nothing is intercepted and WebView loads the
        // URL itself.
        if (listener.hasPendingResult()) {
            return false
        }

        val successUrl = successUrl
        if (successUrl != null && url.startsWith(successUrl)) {
            view.stopLoading()
            listener.onSuccess(url)
        } else {
            val failUrl = failingUrl
            if (failUrl != null && url.startsWith(failUrl)) {
                view.stopLoading()
                listener.onFail(url)
            } else if (url.startsWith("evtatia://")) {
                val queryIntent = Intent(Intent.ACTION_VIEW)
                queryIntent.data = Uri.parse(url)
                val activities = context.packageManager.queryIntentActivities(
                    queryIntent,
                    0
                )
                for (activity in activities) {
                    val activityInfo = activity.activityInfo
                    if (activityInfo.applicationInfo.packageName == context.packageName) {
                        val componentName =
                            ComponentName(context, activityInfo.name)
                        val startIntent = Intent(Intent.ACTION_VIEW)
                        startIntent.component = componentName
                        startIntent.data = Uri.parse(url)
                        listener.startIntent(startIntent)
                        return true
                    }
                }
            } else if (url.contains(URL(hostsProvider.money).host + "/payments/internal/confirmation")) {
                val intent = WebViewActivity.createPaymentViewIntent(url)
                listener.onResultIntent(intent)
                return true
            }
        }
        return false
    }

    companion object
}

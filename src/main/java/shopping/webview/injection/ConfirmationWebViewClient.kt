/*
 * Steers a WebView through a confirmation flow and reports to a ConfirmationListener. Navigations
 * to the payments confirmation path leave the WebView as intents built by ShoppingNavigator.
 * Committed pages are sorted by the url mask, and load errors become Failure2 values.
 */
package shopping.webview.injection

import android.annotation.SuppressLint
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import api.error.Failure2
import api.error.TechnicalFailure2
import app.hosts.HostConfig
import shopping2.ShoppingNavigator
import java.net.URL

internal class ConfirmationWebViewClient(
    private val hostsProvider: HostConfig,
    private val listener: ConfirmationListener,
    private val integration: ShoppingNavigator,
    private val articleUrl: String?,
    private val urlMask: String?
) : WebViewClient() {

    /**
     * Set by onReceivedError and cleared on each url override. While it is set, a committed page
     * reaches neither onConfirmationPageLoaded nor onPageFinished.
     */
    private var hasError = false

    /**
     * Host lookup, connect and IO errors give ErrorTechnicalFailure; any other error code gives a
     * plain TechnicalFailure2.
     */
    private fun errorToFailure(errorCode: Int): Failure2 =
        when (errorCode) {
            ERROR_HOST_LOOKUP,
            ERROR_CONNECT,
            ERROR_IO -> TechnicalFailure2.ErrorTechnicalFailure()

            else -> TechnicalFailure2()
        }

    /**
     * Matches when the money host followed by the confirmation path appears anywhere in the url,
     * and returning true stops the WebView from loading it. A malformed money URL throws
     * MalformedURLException.
     */
    private fun handleConfirmationRedirect(url: String): Boolean {
        hasError = false
        if (url.contains("${URL(hostsProvider.money).host}$PAYMENTS_CONFIRM")) {
            listener.onOpenIntent(integration.createUrlIntent(url))
            return true
        }
        return false
    }

    override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
        // Checks only the path, not the host, so a confirmation url on any host is handed off as
        // an intent instead of being recorded in history.
        if (url?.contains(PAYMENTS_CONFIRM) == true) {
            listener.onOpenIntent(integration.createUrlIntent(url))
        } else {
            super.doUpdateVisitedHistory(view, url, isReload)
        }
    }

    override fun onPageCommitVisible(view: WebView, url: String) {
        // The mask must match the whole url, and a null mask means not visible. A visible url
        // equal to articleUrl with no error still gets onPageFinished.
        val isVisible = urlMask != null && urlMask.toRegex().matches(url)
        listener.onPageVisibilityChanged(isVisible, url, view.title)
        when {
            isVisible &&
                url != articleUrl &&
                !hasError -> listener.onConfirmationPageLoaded(url, view.title)

            !hasError -> listener.onPageFinished()

            else -> super.onPageCommitVisible(view, url)
        }
    }

    override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
        hasError = true
        listener.onFailure(errorToFailure(errorCode))
    }

    @SuppressLint("WebViewClientOnReceivedSslError")
    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        super.onReceivedSslError(view, handler, error)
    }

    @Suppress("OverridingDeprecatedMember")
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean = handleConfirmationRedirect(url)

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
        handleConfirmationRedirect(request.url.toString())

    companion object {
        private const val PAYMENTS_CONFIRM = "/payments/internal/confirmation"
    }
}

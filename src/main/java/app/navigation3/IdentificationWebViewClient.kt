/*
 * Watches a web view's navigation for two URL prefixes and reports matches to a listener instead
 * of letting the page load them. Both shouldOverrideUrlLoading overloads go through one handler,
 * so older and newer platform calls behave alike. Page visibility and load errors are also passed
 * to the listener. SSL errors are logged and then left to the platform default.
 */
package app.navigation3

import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.logging.AppLogger

class IdentificationWebViewClient(
    private val callbackUrl: String?,
    private val identificationUrl: String?,
    private val listener: IdentificationWebListener
) : WebViewClient() {

    // Hands matching callback or identification URLs to the listener and stops the page from loading them.
    private fun handleUrl(view: WebView, url: String): Boolean {
        // Once cancelled, every URL loads normally and the listener hears nothing.
        if (listener.isCancelled) {
            return false
        }
        val callbackUrl = this.callbackUrl
        // This is a prefix match, so callbackUrl followed by a query string still counts. The
        // callback is checked first, so a URL matching both prefixes goes to onCallbackUrl. A null
        // prefix turns its check off.
        if (callbackUrl != null && url.startsWith(callbackUrl)) {
            view.stopLoading()
            listener.onCallbackUrl(url)
            // Returning true tells the WebView not to load the URL itself.
            return true
        } else {
            val identificationUrl = this.identificationUrl
            if (identificationUrl != null && url.startsWith(identificationUrl)) {
                view.stopLoading()
                listener.onIdentificationUrl(url)
                return true
            }
        }
        return false
    }

    override fun onPageCommitVisible(view: WebView?, url: String?) {
        super.onPageCommitVisible(view, url)
        listener.onPageVisible()
    }

    override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
        listener.onError(errorCode)
    }

    /**
     * The base implementation cancels the load, so the page does not load over the failed
     * certificate.
     */
    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        AppLogger.warn("Web Pages", "error=$error")
        super.onReceivedSslError(view, handler, error)
    }

    /**
     * Older API levels call this String overload, and newer ones call the request overload below.
     */
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        return handleUrl(view, url)
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        return handleUrl(view, request.url.toString())
    }

    companion object
}

package ru.quasano.money.identification.esia.authorization.presentation

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import api.error.Failure
import api.error.TechnicalFailure

/**
 * Watches the authorization page: a navigation to [redirectUrl] ends the authorization and is handed
 * to [callbacks] instead of being loaded, a finished page and a failed main page are reported too.
 */
class RedirectWebViewClient(
    private val redirectUrl: String,
    private val callbacks: AuthorizationCallbacks
) : WebViewClient() {

    interface AuthorizationCallbacks {

        /**
         * The page has finished loading.
         */
        fun onRetry()

        fun onFailure(failure: Failure)

        /**
         * The page navigated to the redirect address; [redirectUrl] is the full address with its
         * parameters.
         */
        fun onRedirect(redirectUrl: String)
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url.toString()
        if (url.startsWith(redirectUrl)) {
            callbacks.onRedirect(url)
            return true
        }
        return false
    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        callbacks.onRetry()
    }

    /**
     * Only a failed main page counts; failed images or scripts of the page do not.
     */
    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        super.onReceivedError(view, request, error)
        if (request.isForMainFrame) {
            callbacks.onFailure(TechnicalFailure(error.description.toString()))
        }
    }
}

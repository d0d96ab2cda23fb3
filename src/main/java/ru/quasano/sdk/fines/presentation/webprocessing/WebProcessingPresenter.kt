/*
 * Drives a screen that opens a web page and reports what happens there. Before the first view
 * attach, the host passes in the mode, URL, form parameters, POST body and saved-state bundle. On
 * that attach, a fresh start either loads the page directly or, in ACS mode, builds an HTML page
 * that posts the parameters by itself and hands it to the view. A restored instance only shows the
 * web view again. Progress and redirect callbacks from the fragment are passed on to the view
 * state, and a matched redirect becomes onAuthComplete.
 */
package ru.quasano.sdk.fines.presentation.webprocessing

import android.os.Bundle
import android.text.TextUtils
import android.webkit.WebView
import extensions.toMap
import moxy.InjectViewState
import yoo.fines.di.BasePresenter
import webprocessing.WebProcessingView

@InjectViewState
class WebProcessingPresenter : BasePresenter<WebProcessingView>(), WebProcessingFragment.RedirectListener,
    WebProcessingFragment.ProgressListener {

    private var acsMode = false
    private var formParams: Map<String, String>? = null
    private var pageUrl: String? = null
    /**
     * Only a non-ACS fresh start reads this, and it throws if setPostBody was never called.
     */
    private lateinit var postParams: ByteArray
    var webView: WebView? = null
    private var freshStart = false

    fun readSavedState(savedInstanceState: Bundle?) {
        // A null bundle marks first creation, so the page is loaded once and not again after
        // recreation.
        freshStart = savedInstanceState == null
    }

    fun setAcsMode(acsMode: Boolean) {
        this.acsMode = acsMode
    }

    fun setPostBody(postBody: ByteArray) {
        this.postParams = postBody
    }

    fun setPageUrl(pageUrl: String?) {
        this.pageUrl = pageUrl
    }

    fun setUrlParams(urlParams: Bundle?) {
        formParams = urlParams?.toMap()
    }

    override fun showProgress() {
        viewState.showProgress()
    }

    override fun hideProgress() {
        viewState.hideProgress()
    }

    override fun onRedirectMatched(redirectUrl: String) {
        viewState.onAuthComplete(redirectUrl)
    }

    // Builds a page that submits the ACS parameters as a POST form on load
    private fun buildAutoSubmitForm(acsParameters: Map<String, String>?, acsUri: String?): String {
        val sb = StringBuilder()
        sb.append("<html><head></head>")
        sb.append("<body onload='form1.submit()'>")
        // The action URL and every name and value are escaped with htmlEncode, so a quote in them
        // cannot end the single-quoted attributes.
        val formTag = String.format("<form id='form1' action='%s' method='%s'>", escapeHtml(acsUri), "post")
        sb.append(formTag)
        // The parameters must not be null here. Each entry becomes one hidden input, so a map with
        // two entries yields two inputs.
        for ((name, value) in acsParameters!!) {
            val inputTag = String.format(
                "<input name='%s' type='hidden' value='%s' />",
                escapeHtml(name),
                escapeHtml(value)
            )
            sb.append(inputTag)
        }
        sb.append("</form></body></html>")
        return sb.toString()
    }

    // Escapes text placed into attributes of the generated HTML
    private fun escapeHtml(text: String?): String? = text?.let { TextUtils.htmlEncode(it) }

    override fun onDestroy() {
        // Clears the WebView reference before the base teardown runs.
        webView = null
        super.onDestroy()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        if (freshStart) {
            if (acsMode) {
                viewState.setShowWebView(true)
                val html = buildAutoSubmitForm(formParams, pageUrl)
                viewState.bindViaWebView(html)
            } else {
                // Non-ACS mode requires that setPageUrl, setUrlParams and setPostBody were all
                // called with values.
                viewState.loadPage(pageUrl!!, formParams!!, postParams)
            }
        } else {
            viewState.setShowWebView(true)
        }
    }
}

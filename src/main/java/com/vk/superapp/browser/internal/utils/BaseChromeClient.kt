package com.vk.superapp.browser.internal.utils

import android.view.View
import android.webkit.WebChromeClient

/**
 * The chrome client of a mini app's web view: it knows the view it is attached to, so that what
 * the page asks for (permissions, for one) can be checked against the view's context.
 */
abstract class BaseChromeClient : WebChromeClient() {

    private var attachedView: View? = null

    /**
     * Attaches the client to its web view; null detaches it.
     */
    fun attachView(view: View?) {
        attachedView = view
    }

    /**
     * The view the client is attached to; null while it is not attached.
     */
    fun getAttachedView(): View? = attachedView
}

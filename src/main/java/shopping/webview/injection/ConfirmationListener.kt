/*
 * Callbacks through which ConfirmationWebViewClient reports page visibility, page completion, load
 * failures, a loaded confirmation page and intents to open.
 */
package shopping.webview.injection

import android.content.Intent
import api.error.Failure2

interface ConfirmationListener {

    fun onPageVisibilityChanged(isVisible: Boolean, pageUrl: String, pageTitle: String?)

    fun onPageFinished()

    fun onFailure(failure: Failure2)

    fun onConfirmationPageLoaded(pageUrl: String, pageTitle: String?)

    fun onOpenIntent(intent: Intent)
}

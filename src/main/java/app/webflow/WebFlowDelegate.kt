package app.webflow

import android.content.Context
import app.resources.third.UrlOpener
import app.ui.links.UrlClickHandler

/**
 * Opens links tapped inside a showcase form through the app's [UrlOpener], which decides between
 * the in-app web view and an external browser.
 */
class WebFlowDelegate(private val urlOpener: UrlOpener) : UrlClickHandler {

    override fun openUrl(context: Context, url: String) {
        urlOpener.openDefault(context, url)
    }
}

package app.ui.links

import android.content.Context

/**
 * Strategy for opening a url, taking the clicked widget's context.
 */
interface UrlClickHandler {
    fun openUrl(context: Context, url: String)
}

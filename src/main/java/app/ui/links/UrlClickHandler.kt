package app.ui.links

import android.content.Context
import util.intent.openUrl

/**
 * Strategy for opening a url, taking the clicked widget's context.
 */
interface UrlClickHandler {
    fun openUrl(context: Context, url: String)
}

/**
 * Opens the url in whichever app handles it.
 */
fun defaultUrlClickHandler(): UrlClickHandler = object : UrlClickHandler {
    override fun openUrl(context: Context, url: String) = context.openUrl(url)
}

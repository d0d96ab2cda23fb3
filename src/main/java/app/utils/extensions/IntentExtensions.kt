/*
 * Reports an AppOpenEvent only when the intent carries a deep-link data URI.
 */
package app.utils.extensions

import android.content.Intent
import analytics4.AnalyticsListener
import analytics5.AppOpenEvent
import app.deeplink.DeepLinkParser

fun AnalyticsListener.handleIntentText(intent: Intent) {
    DeepLinkParser.getDataUri(intent)
        ?.let { AppOpenEvent(it) }
        ?.let(::onEvent)
}

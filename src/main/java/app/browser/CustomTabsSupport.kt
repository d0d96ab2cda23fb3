package app.browser

import android.content.Context
import android.net.Uri
import androidx.browser.customtabs.CustomTabsClient

/**
 * Tells whether a url can be shown in a Custom Tab and which browser should show it.
 */
object CustomTabsSupport {

    /**
     * The user's default browser wins when it supports Custom Tabs; otherwise any installed
     * browser that does. Null when no browser on the device supports them.
     */
    fun findBrowserPackage(context: Context): String? =
        CustomTabsClient.getPackageName(context, emptyList())

    /**
     * Only web urls (http or https) go to a Custom Tab, and only when a supporting browser exists.
     */
    fun canOpen(context: Context, url: String): Boolean {
        val scheme = Uri.parse(url).scheme?.lowercase()
        return (scheme == "http" || scheme == "https") && findBrowserPackage(context) != null
    }
}

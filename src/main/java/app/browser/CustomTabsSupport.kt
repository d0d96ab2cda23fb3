package app.browser

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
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
        CustomTabsClient.getPackageName(context, installedBrowsers(context))

    private fun installedBrowsers(context: Context): List<String> {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("http://"))
        return context.packageManager.queryIntentActivities(intent, PackageManager.MATCH_ALL)
            .map { it.activityInfo.packageName }
            .distinct()
    }

    /**
     * Only web urls (http or https) go to a Custom Tab, and only when a supporting browser exists.
     */
    fun canOpen(context: Context, url: String): Boolean {
        val scheme = Uri.parse(url).scheme?.lowercase()
        return (scheme == "http" || scheme == "https") && findBrowserPackage(context) != null
    }
}

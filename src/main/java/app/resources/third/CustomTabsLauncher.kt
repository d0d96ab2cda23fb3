/*
 * Opens a URL in a Custom Tab, first pinned to a given browser package and, failing that, in
 * whatever activity resolves the unpinned intent. openUrl builds a fresh dark- or light-themed
 * intent for each attempt and reports whether either attempt launched.
 */
package app.resources.third

import android.content.Context
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent

object CustomTabsLauncher {

    private fun buildIntent(isDarkThemeSelected: Boolean): CustomTabsIntent {
        return CustomTabsIntent.Builder()
            .setColorScheme(if (isDarkThemeSelected) CustomTabsIntent.COLOR_SCHEME_DARK else CustomTabsIntent.COLOR_SCHEME_LIGHT)
            .setShowTitle(true)
            .setUrlBarHidingEnabled(true)
            .setShareState(CustomTabsIntent.SHARE_STATE_ON)
            .build()
    }

    private fun launchWithPackage(activity: Context, url: String, customTabsIntent: CustomTabsIntent, packageName: String?): Boolean {
        if (packageName != null) {
            // With a null packageName the intent stays unpinned, so this attempt resolves the same
            // way launchInBrowser does.
            customTabsIntent.intent.setPackage(packageName)
        }
        // resolveActivity gives null when no app handles the intent, and then false is returned
        // without calling launchUrl.
        return customTabsIntent.intent.resolveActivity(activity.packageManager)?.let {
            customTabsIntent.launchUrl(activity, Uri.parse(url))
            true
        } ?: false
    }

    private fun launchInBrowser(activity: Context, url: String, customTabsIntent: CustomTabsIntent): Boolean {
        return customTabsIntent.intent.resolveActivity(activity.packageManager)?.let {
            customTabsIntent.launchUrl(activity, Uri.parse(url))
            true
        } ?: false
    }

    /**
     * Opens [url] in Chrome Custom tab
     *
     * @param activity     opens from that activity
     * @param url          url to open
     * @param packageName preferred package to use
     * @return true if something was launched
     */
    fun openUrl(activity: Context, url: String, isDarkThemeSelected: Boolean, packageName: String?): Boolean {
        // The fallback gets a second buildIntent call because the first intent may already be
        // pinned by setPackage; reusing it would tie the fallback to that same package.
        return if (launchWithPackage(activity, url, buildIntent(isDarkThemeSelected), packageName)) true else launchInBrowser(activity, url, buildIntent(isDarkThemeSelected))
    }
}

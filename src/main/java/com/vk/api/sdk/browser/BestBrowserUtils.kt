package com.vk.api.sdk.browser

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.browser.customtabs.CustomTabsService

/**
 * Picks the browser web pages are opened in.
 */
object BestBrowserUtils {

    /**
     * A browser app and whether it can show custom tabs.
     */
    class BrowserInfo(val packageName: String, val useCustomTab: Boolean)

    /**
     * The browser to open pages in: the user's default browser when one is set, else the first
     * one installed; browsers that show custom tabs are preferred. Null when no browser is
     * installed.
     */
    @JvmStatic
    fun getBestBrowser(context: Context): BrowserInfo? {
        val pm = context.packageManager
        val viewIntent = Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com"))
        val browsers = pm.queryIntentActivities(viewIntent, PackageManager.MATCH_ALL)
            .map { it.activityInfo.packageName }
            .distinct()
        if (browsers.isEmpty()) return null
        val default = pm.resolveActivity(viewIntent, PackageManager.MATCH_DEFAULT_ONLY)
            ?.activityInfo?.packageName
            ?.takeIf { it in browsers }
        val withTabs = browsers.filter { supportsCustomTabs(context, it) }
        return when {
            default != null -> BrowserInfo(default, default in withTabs)
            withTabs.isNotEmpty() -> BrowserInfo(withTabs.first(), true)
            else -> BrowserInfo(browsers.first(), false)
        }
    }

    private fun supportsCustomTabs(context: Context, packageName: String): Boolean {
        val serviceIntent = Intent(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION).setPackage(packageName)
        return context.packageManager.resolveService(serviceIntent, 0) != null
    }
}

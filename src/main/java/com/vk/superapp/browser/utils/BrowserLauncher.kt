/*
 * Opens a URL in the browser picked by BestBrowserUtils and reports whether the launch succeeded.
 * If that browser uses custom tabs, a custom tab intent is built with colors resolved from the
 * styled context; otherwise a plain ACTION_VIEW intent is used. Either way the intent is pinned to
 * the chosen browser's package.
 */
package com.vk.superapp.browser.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import com.vk.api.sdk.browser.BestBrowserUtils
import com.vk.core.extensions.findActivity
import com.vk.core.extensions.resolveColor
import com.vk.superapp.browser.BrowserAttrs
import com.vk.superapp.browser.BrowserDrawables
import com.vk.superapp.browser.internal.ui.shortcats.ShortcutIconRenderer
import com.vk.superapp.utils.styledSak

object BrowserLauncher  {

    fun openUrl(context: Context, uri: Uri): Boolean = run {
        val styledContext = context.styledSak()
        var success: Boolean
        // If no suitable browser is found, the method returns false without trying to start
        // anything.
        val browser = BestBrowserUtils.getBestBrowser(context) ?: return false
        val intent = if (browser.useCustomTab) {
            val icon = ShortcutIconRenderer.renderIcon(
                context,
                BrowserDrawables.closeIcon,
                styledContext.resolveColor(BrowserAttrs.iconColor)
            )

            val builder = CustomTabsIntent.Builder()
                .setShowTitle(true)
                .setToolbarColor(styledContext.resolveColor(BrowserAttrs.toolbarColor))
                .setStartAnimations(styledContext, android.R.anim.fade_in, android.R.anim.fade_out)
                .addDefaultShareMenuItem().enableUrlBarHiding()
            // The close icon is optional; when rendering yields null, no close icon is set on the
            // builder.
            if (icon != null) builder.setCloseButtonIcon(icon)
            builder.build().intent
        } else {
            Intent(Intent.ACTION_VIEW)
        }

        intent.setData(uri)
        intent.setPackage(browser.packageName)
        // When no activity is found in the context chain, starting an activity needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (context.findActivity() == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        success = true
        // Any throwable from startActivity, such as no matching activity in the pinned package,
        // turns the result into false.
        try {
            context.startActivity(intent)
        } catch (ignored: Throwable) {
            success = false
        }
        success
    }

}

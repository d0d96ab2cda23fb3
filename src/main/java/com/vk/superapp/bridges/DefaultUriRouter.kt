package com.vk.superapp.bridges

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.vk.core.extensions.launchActivity

/**
 * The links router SuperappKit uses when the host app sets none: every link goes to the app the
 * system picks for viewing it.
 */
internal class DefaultUriRouter : UriRouter {

    /**
     * False when no installed app can open [url].
     */
    override fun handleUrl(context: Context, url: String): Boolean =
        context.launchActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))

    override fun openLink(context: Context, uri: Uri) {
        context.launchActivity(Intent(Intent.ACTION_VIEW, uri))
    }

    override fun openUri(context: Context, uri: Uri) {
        context.launchActivity(Intent(Intent.ACTION_VIEW, uri))
    }
}

/*
 * Keys URIs by their string form; android.resource URIs also append the current night-mode bits,
 * so light and dark variants get separate keys.
 */
package app.cache

import android.net.Uri

import android.content.res.Configuration

import coil.request.Options as LoadOptions

internal class UriCacheKeyer : CacheKeyer<Uri> {
    override fun getKey(data: Uri, options: LoadOptions): String {
        return when (data.scheme) {
            "android.resource" -> "$data-${options.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK}"
            else -> data.toString()
        }
    }
}

/*
 * Opens a URL inside the app, outside it, or by choosing between the two; isGet defaults to true.
 */
package app.resources.third

import android.content.Context

interface UrlOpener {
    fun openInternal(context: Context, url: String, isGet: Boolean = true)
    fun openExternal(context: Context, url: String)
    fun openDefault(context: Context, url: String)
}

/*
 * Routes URLs and URIs for the host; only openApp has a default, which does nothing.
 */
package com.vk.superapp.bridges

import android.content.Context
import android.net.Uri

/**
 * URI Router Interface
 */
interface UriRouter {
    
    fun handleUrl(context: Context, url: String): Boolean
    
    fun openApp(context: Context, url: String, appId: Long, requestCode: Int?) = Unit
    
    fun openLink(context: Context, uri: Uri)

    fun openUri(context: Context, uri: Uri)
}

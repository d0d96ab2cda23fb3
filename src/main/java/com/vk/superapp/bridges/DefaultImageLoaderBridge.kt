/*
 * No-op image loader: initialize keeps neither the context nor the logger, and loadDrawable
 * returns null for every source and size.
 */
package com.vk.superapp.bridges

import android.content.Context
import android.graphics.drawable.Drawable

internal open class DefaultImageLoaderBridge : ImageLoaderBridge {
    override fun initialize(appContext: Context, logger: (e: Exception) -> Unit) {}

    override fun loadDrawable(source: String, width: Int, height: Int): Drawable? = null

}

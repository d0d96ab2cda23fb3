/*
 * Image loading contract: a setup call taking the app context and an exception callback, and a
 * sized drawable load that may return null.
 */
package com.vk.superapp.bridges

import android.content.Context
import android.graphics.drawable.Drawable

public interface ImageLoaderBridge {
    public fun initialize(appContext: Context, logger: (e: Exception) -> Unit)
    public fun loadDrawable(
        source: String,
        width: Int,
        height: Int
    ): Drawable?
}

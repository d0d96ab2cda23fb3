package ru.evtatia.sdk.gui.utils.extensions

import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt

/**
 * Static forms of the drawable helpers, for callers that reach them through the class name.
 */
object DrawableExtensions {

    /**
     * Tints [drawable] with [color] and returns it (see [Drawable.tint]).
     */
    @JvmStatic
    fun tint(drawable: Drawable, @ColorInt color: Int): Drawable = drawable.tint(color)
}

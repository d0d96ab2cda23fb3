package ru.evtatia.sdk.gui.utils.extensions

import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt

/**
 * Static forms of the drawable helpers under their shrunk names.
 */
object DrawableHelpers {

    /**
     * Tints [drawable] with [color] and returns it (see [Drawable.tint]).
     */
    @JvmStatic
    fun a(drawable: Drawable, @ColorInt color: Int): Drawable = drawable.a(color)
}

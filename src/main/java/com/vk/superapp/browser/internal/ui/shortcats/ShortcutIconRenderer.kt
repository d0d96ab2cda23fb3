/*
 * Draws a drawable resource, optionally tinted, into a fixed 24 dp square bitmap, returning null
 * when the resource cannot be loaded or has no intrinsic size.
 */
package com.vk.superapp.browser.internal.ui.shortcats

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.graphics.createBitmap
import com.vk.core.extensions.getDrawableCompat
import com.vk.core.util.Screen

internal object ShortcutIconRenderer {

    fun renderIcon(
        context: Context,
        @DrawableRes iconDrawableRes: Int,
        @ColorInt iconTintColor: Int
    ): Bitmap? {
        return context.getDrawableCompat(iconDrawableRes)?.let { drawable ->
            if (iconTintColor != 0) {
                drawable.mutate()
                drawable.colorFilter = PorterDuffColorFilter(iconTintColor, PorterDuff.Mode.SRC_IN)
            }
            if (drawable.intrinsicHeight <= 0 || drawable.intrinsicWidth <= 0) return null
            val size = Screen.dp(24)
            val bitmap = createBitmap(size, size)
            val canvas = Canvas(bitmap)
            // The original bounds are restored afterwards, even if drawing throws, so the drawable
            // is left as it was found.
            val bounds = drawable.bounds
            try {
                drawable.setBounds(0, 0, canvas.width, canvas.height)
                drawable.draw(canvas)
            } finally {
                drawable.bounds = bounds
            }
            bitmap
        }
    }
}

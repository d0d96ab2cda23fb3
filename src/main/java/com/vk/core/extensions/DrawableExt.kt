package com.vk.core.extensions

import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.core.graphics.drawable.DrawableCompat

/**
 * Tints this drawable with [color]. The drawable itself changes, so others that share its state
 * change too unless it was mutated first.
 */
fun Drawable.applyTint(@ColorInt color: Int) {
    DrawableCompat.setTint(DrawableCompat.wrap(this), color)
}

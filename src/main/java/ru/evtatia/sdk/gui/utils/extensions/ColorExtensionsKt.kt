package ru.evtatia.sdk.gui.utils.extensions

import androidx.annotation.ColorInt
import androidx.annotation.IntRange
import androidx.core.graphics.ColorUtils

/**
 * This colour with its opacity set to [alphaPercent] percent: 0 is fully transparent, 100 opaque.
 * For example 60 gives an alpha of 153.
 */
@ColorInt
fun @receiver:ColorInt Int.withAlpha(@IntRange(from = 0, to = 100) alphaPercent: Int): Int =
    ColorUtils.setAlphaComponent(this, alphaPercent * 255 / 100)

/**
 * Even mix of this colour and [other], channel by channel including alpha.
 */
@ColorInt
fun @receiver:ColorInt Int.blend(@ColorInt other: Int): Int = ColorUtils.blendARGB(this, other, 0.5f)

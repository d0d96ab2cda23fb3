package com.vk.core.util

import androidx.annotation.ColorInt

/**
 * The relative luminance of this color (see [ColorContrastUtils.relativeLuminance]).
 */
fun @receiver:ColorInt Int.relativeLuminance(): Float = ColorContrastUtils.relativeLuminance(this)

/**
 * Whether this color is bright (see [ColorContrastUtils.isBrightColor]).
 */
fun @receiver:ColorInt Int.isBrightColor(): Boolean = ColorContrastUtils.isBrightColor(this)

/**
 * Whether this color is light (see [ColorContrastUtils.isLightColor]).
 */
fun @receiver:ColorInt Int.isLightColor(): Boolean = ColorContrastUtils.isLightColor(this)

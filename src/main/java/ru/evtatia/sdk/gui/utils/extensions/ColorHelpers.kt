package ru.evtatia.sdk.gui.utils.extensions

import androidx.annotation.ColorInt

/**
 * Static forms of the colour helpers under their shrunk names.
 */
object ColorHelpers {

    /**
     * [color] with its opacity set to [alphaPercent] percent (see [Int.withAlpha]).
     */
    @JvmStatic
    @ColorInt
    fun b(@ColorInt color: Int, alphaPercent: Int): Int = color.withAlpha(alphaPercent)
}

/*
 * A black rounded mask that reports unknown opacity instead of translucent.
 */
package com.vk.superapp.utils

import android.graphics.Color
import android.graphics.PixelFormat

internal class RippleMaskDrawable internal constructor(radius: Int) : RoundRectColorDrawable(Color.BLACK, radius) {

    override fun getOpacity(): Int = PixelFormat.UNKNOWN
}

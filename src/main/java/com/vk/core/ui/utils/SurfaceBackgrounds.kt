package com.vk.core.ui.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import com.vk.core.extensions.getAttrColor
import com.vk.core.ui.R
import com.vk.core.util.Screen

/**
 * Backgrounds of surfaces that slide in from the bottom edge, such as modal sheets.
 */
object SurfaceBackgrounds {

    private const val CORNER_RADIUS_DP = 14f

    /**
     * A fill of the theme's surface colour with rounded top corners.
     */
    fun create(context: Context): Drawable {
        val radius = Screen.dpFloat(CORNER_RADIUS_DP)
        return GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadii = floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f)
            setColor(context.getAttrColor(R.attr.colorSurface))
        }
    }
}

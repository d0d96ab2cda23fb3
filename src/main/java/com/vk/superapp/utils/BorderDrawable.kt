/*
 * Builds a rounded rectangle with a fill and a border as two stacked layers. The fill shape is
 * drawn first and the stroke-only shape on top of it. Both use the same stroke width and corner
 * radius. They are put by id into the two placeholder slots that the superclass constructor
 * creates.
 */
package com.vk.superapp.utils

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import androidx.annotation.ColorInt
import androidx.core.view.ViewCompat

internal class BorderDrawable(
    @ColorInt fillColor: Int,
    strokeWidth: Int,
    context: Context,
    @ColorInt strokeColor: Int,
    cornerRadius: Float
) : LayerDrawable(arrayOf(ShapeDrawable(), ShapeDrawable())) {

    init {
        val fillDrawable = GradientDrawable().also {
            it.setColor(fillColor)
            // A transparent stroke of the same width gives the fill layer the same stroke geometry
            // as the border layer.
            it.setStroke(strokeWidth, Color.TRANSPARENT)
            it.cornerRadius = cornerRadius
        }
        val strokeDrawable = GradientDrawable().also {
            it.setColor(Color.TRANSPARENT)
            it.setStroke(strokeWidth, strokeColor)
            it.cornerRadius = cornerRadius
        }
        val fillId = fillLayerId
        val strokeId = strokeLayerId
        setId(0, fillId)
        setId(1, strokeId)
        setDrawableByLayerId(fillId, fillDrawable)
        setDrawableByLayerId(strokeId, strokeDrawable)
    }

    private companion object {
        /**
         * These ids are generated once per process and shared by every instance.
         */
        private val fillLayerId = ViewCompat.generateViewId()
        private val strokeLayerId = ViewCompat.generateViewId()
    }
}

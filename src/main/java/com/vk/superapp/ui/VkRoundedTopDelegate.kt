package com.vk.superapp.ui

import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.view.View

/**
 * Rounds the corners of a [view] on the chosen [CornerSide]s: the view hands its size to
 * [onSizeChanged] and draws its children inside [clip]. Top only by default.
 */
class VkRoundedTopDelegate(
    private val view: View,
    private val radius: Float,
) {

    /**
     * The edge whose two corners are rounded.
     */
    enum class CornerSide {
        TOP,
        BOTTOM
    }

    private var sides: Set<CornerSide> = setOf(CornerSide.TOP)

    private val path = Path()

    private val bounds = RectF()

    fun setSides(sides: Set<CornerSide>) {
        this.sides = sides
        updatePath()
        view.invalidate()
    }

    fun onSizeChanged(width: Int, height: Int) {
        bounds.set(0f, 0f, width.toFloat(), height.toFloat())
        updatePath()
    }

    /**
     * Runs [draw] with the canvas clipped to the rounded shape.
     */
    fun clip(canvas: Canvas, draw: (Canvas) -> Unit) {
        val count = canvas.save()
        canvas.clipPath(path)
        draw(canvas)
        canvas.restoreToCount(count)
    }

    private fun updatePath() {
        val top = if (CornerSide.TOP in sides) radius else 0f
        val bottom = if (CornerSide.BOTTOM in sides) radius else 0f
        path.reset()
        path.addRoundRect(
            bounds,
            floatArrayOf(top, top, top, top, bottom, bottom, bottom, bottom),
            Path.Direction.CW
        )
    }
}

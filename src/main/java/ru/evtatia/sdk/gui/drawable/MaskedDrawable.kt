package ru.evtatia.sdk.gui.drawable

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.drawable.Drawable

/**
 * Draws [drawable] cut to a shape: [prepareShape] first paints the shape (for example a mask
 * drawable) onto the canvas, and the wrapped drawable then shows only where the shape is opaque.
 */
class MaskedDrawable(drawable: Drawable, private val prepareShape: (Canvas) -> Unit) : WrappedDrawable(drawable) {

    private val shapePaint = Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN) }

    override fun draw(canvas: Canvas) {
        val layerBounds = RectF(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat())
        // The shape and the image go to their own layer, so the cut does not touch what the
        // canvas already holds.
        val shapeLayer = canvas.saveLayer(layerBounds, null)
        prepareShape(canvas)
        // The image layer is composed with SRC_IN: it is kept only over the painted shape.
        val imageLayer = canvas.saveLayer(layerBounds, shapePaint)
        super.draw(canvas)
        canvas.restoreToCount(imageLayer)
        canvas.restoreToCount(shapeLayer)
    }
}

/*
 * Fills its bounds with one color, drawn as a rounded rectangle when the radius is non-zero.
 * setColor and setAlpha only mark the paint as dirty. draw then folds the drawable alpha into the
 * color's own alpha once, until the next change.
 */
package com.vk.superapp.utils

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable

@Suppress("WeakerAccess", "unused")
open class RoundRectColorDrawable : Drawable {
    private var color = 0

    private var alpha = 0
    private var radius = 0f
    private val paint: Paint = Paint()
    private val bounds = RectF()
    /**
     * True means paint.color is stale. It starts true so that the first draw computes the color.
     */
    private var dirty = true

    constructor() {
        paint.isAntiAlias = true
        paint.isDither = true
        setColor(Color.BLACK)
        setAlpha(0xFF)
        setRadius(0)
    }

    /**
     * Runs the no-arg constructor first, so anti-aliasing and alpha 255 are set before the color
     * and radius are replaced.
     */
    constructor(color: Int, cornerRadius: Int) : this() {
        setColor(color)
        setRadius(cornerRadius)
    }

    fun setColor(color: Int) {
        this.color = color
        dirty = true
        invalidateSelf()
    }

    /**
     * This does not set dirty, because the radius does not affect the paint color.
     */
    fun setRadius(radius: Int) {
        this.radius = radius.toFloat()
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        bounds.set(getBounds())
        // Empty or inverted bounds draw nothing.
        if (bounds.right <= bounds.left || bounds.bottom <= bounds.top) {
            return
        }
        if (dirty) {
            // Scale the color's own alpha by the drawable alpha
            val alphaColor = Color.alpha(color).toFloat()
            // For example, color alpha 128 with drawable alpha 128 gives 128 / 255 * 128 = 64.25,
            // which is truncated to 64.
            val modulatedAlpha = (alpha / 255f * alphaColor).toInt()
            val modulatedColor = Color.argb(modulatedAlpha, Color.red(color), Color.green(color), Color.blue(color))
            paint.color = modulatedColor
            dirty = false
        }
        if (radius != 0f) {
            canvas.drawRoundRect(bounds, radius, radius, paint)
        } else {
            canvas.drawRect(bounds, paint)
        }
    }

    override fun setAlpha(alpha: Int) {
        this.alpha = alpha
        dirty = true
        invalidateSelf()
    }

    override fun setColorFilter(cf: ColorFilter?) {
        paint.colorFilter = cf
        invalidateSelf()
    }

    /**
     * Always reported as translucent, even for an opaque color.
     */
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}

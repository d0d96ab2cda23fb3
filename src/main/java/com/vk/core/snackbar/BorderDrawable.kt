/*
 * Draws a snackbar background with a rounded border on top of it. setBounds gives the wrapped
 * gradient the full bounds and gives the stroke an inner rectangle. draw paints the gradient
 * first, so the border stays above it.
 */
package com.vk.core.snackbar

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import com.vk.palette.PaletteColors

internal class BorderDrawable(private val backgroundDrawable: GradientDrawable) : Drawable() {

    private val strokeInset = (VkSnackbar.borderWidth() / 2).toFloat()
    private val cornerRadius = VkSnackbar.cornerRadius().toFloat()
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = PaletteColors.getColor(R.attr.snackbar_border_color)
        style = Paint.Style.STROKE
        strokeWidth = VkSnackbar.borderWidth().toFloat()
    }
    private val strokeBounds = RectF()

    override fun draw(canvas: Canvas) {
        backgroundDrawable.draw(canvas)
        canvas.drawRoundRect(strokeBounds, cornerRadius, cornerRadius, strokePaint)
    }

    /**
     * Alpha and colour filter reach only the stroke paint, while the background drawable keeps its
     * own.
     */
    override fun setAlpha(alpha: Int) {
        strokePaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        strokePaint.setColorFilter(colorFilter)
    }

    /**
     * Always reports translucent, since rounded corners leave the edges uncovered.
     */
    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
        super.setBounds(left, top, right, bottom)
        backgroundDrawable.setBounds(left, top, right, bottom)
        // A stroke is centred on its outline, so pulling in by half the width keeps it inside the
        // bounds. For width 2 and bounds 0,0,100,40, the stroke rectangle is 1,1,99,39.
        strokeBounds.set(
            left + strokeInset,
            top + strokeInset,
            right - strokeInset,
            bottom - strokeInset
        )
    }
}

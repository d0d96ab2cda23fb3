/*
 * Wraps another drawable, forwarding alpha, colour filter, opacity and intrinsic size to it, and
 * draws it with the canvas shifted by an offset derived from the canvas height.
 */
package app.placeholder

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.drawable.Drawable
import ru.evtatia.sdk.gui.utils.extensions.DrawableHelpers

/**
 * Обертка для [Drawable], центрирующая иконку относительно исходной.
 */
class CenteredDrawable(private val drawable: Drawable) : Drawable() {

    override fun draw(canvas: Canvas) {
        canvas.save()
        // Integer halves: a 48 px canvas and 24 px drawable give 24 - 12 = 12, so the canvas moves
        // up 12 px; save and restore keep the shift from reaching later drawing.
        val delta = (canvas.height / 2 - drawable.intrinsicHeight / 2)
            .also { canvas.translate(0f, (-it).toFloat()) }
        drawable.draw(canvas)
        canvas.restore()
    }

    override fun setAlpha(alpha: Int) {
        drawable.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        drawable.colorFilter = colorFilter
    }

    override fun getOpacity() = drawable.opacity

    override fun getIntrinsicWidth() = drawable.intrinsicWidth

    override fun getIntrinsicHeight() = drawable.intrinsicHeight

    override fun setTint(tintColor: Int) {
        DrawableHelpers.a(drawable, tintColor)
    }
}

package app.avatar

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.TypedValue

/**
 * Round avatar that shows a short text, usually the first letter of a name, centred on a filled
 * circle. Without bounds of its own it reports a size of 40dp, so it can stand in an image view
 * or as a compound drawable as it is.
 */
class InitialsIcon private constructor(
    private val text: String,
    textColor: Int,
    backgroundColor: Int,
    private val size: Int
) : Drawable() {

    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = backgroundColor
        style = Paint.Style.FILL
    }

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = textColor
        typeface = Typeface.DEFAULT_BOLD
        textAlign = Paint.Align.CENTER
    }

    override fun draw(canvas: Canvas) {
        val bounds = bounds
        val radius = minOf(bounds.width(), bounds.height()) / 2f
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius, backgroundPaint)
        // The text takes half of the circle's diameter; the baseline is moved down by half the
        // glyph height so the letter sits in the middle.
        textPaint.textSize = radius
        val baseline = bounds.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2f
        canvas.drawText(text, bounds.exactCenterX(), baseline, textPaint)
    }

    override fun setAlpha(alpha: Int) {
        backgroundPaint.alpha = alpha
        textPaint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        backgroundPaint.colorFilter = colorFilter
        textPaint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun getIntrinsicWidth(): Int = size

    override fun getIntrinsicHeight(): Int = size

    /**
     * Collects the text and colours of an [InitialsIcon]; unset colours are transparent and an
     * unset text draws nothing over the circle.
     */
    class Builder(private val context: Context) {

        private var text: String = ""
        private var textColor: Int = 0
        private var backgroundColor: Int = 0

        fun setText(text: String) = apply { this.text = text }

        fun setTextColor(color: Int) = apply { textColor = color }

        fun setBackgroundColor(color: Int) = apply { backgroundColor = color }

        fun create(): InitialsIcon {
            val size = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                DEFAULT_SIZE_DP,
                context.resources.displayMetrics
            ).toInt()
            return InitialsIcon(text, textColor, backgroundColor, size)
        }
    }

    private companion object {
        const val DEFAULT_SIZE_DP = 40f
    }
}

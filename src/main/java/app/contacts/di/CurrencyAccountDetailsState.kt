/*
 * Draws a filled oval in a background colour, with optional text centred over it in a medium
 * sans-serif typeface. Builder holds the background colour (gray by default), the text colour
 * (white by default) and the text. build() passes the builder to the internal constructor, whose
 * initializers and init block read those values once. draw() works out the text size from the
 * current bounds on every call, so the drawable fits whatever size it is given.
 */
package app.contacts.di

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.text.TextUtils
import androidx.annotation.ColorInt
import kotlin.math.min

class TextOvalDrawable internal constructor(builder: TextOvalDrawable.Builder) : ShapeDrawable(OvalShape()) {

    private val textPaint = Paint()
    private val text: CharSequence? = builder.text
    /**
     * Computed once at construction, this is true for null or zero-length text, and then draw()
     * paints only the oval.
     */
    private val isTextEmpty: Boolean = TextUtils.isEmpty(text)

    class Builder(private val context: Context) {

        @ColorInt
        var backgroundColor = Color.GRAY
            private set

        @ColorInt
        var textColor = Color.WHITE
            private set

        var text: CharSequence? = null
            private set

        fun build(): TextOvalDrawable {
            return TextOvalDrawable(this)
        }

        fun setBackgroundColor(@ColorInt color: Int): Builder {
            backgroundColor = color
            return this
        }

        fun setTextColor(@ColorInt color: Int): Builder {
            textColor = color
            return this
        }

        fun setText(text: CharSequence?): Builder {
            this.text = text
            return this
        }
    }

    init {
        // `paint` is the ShapeDrawable's own paint, so this sets the oval fill that super.draw
        // paints.
        paint.color = builder.backgroundColor
        textPaint.textAlign = Paint.Align.CENTER
        textPaint.color = builder.textColor
        textPaint.isAntiAlias = true
        textPaint.typeface = Typeface
            .create("sans-serif-medium", Typeface.NORMAL)
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        if(!isTextEmpty) {
            // Restoring to this count undoes the translate below, so the caller gets its canvas
            // back unchanged.
            val saveCount = canvas.save()
            val r = bounds
            // After this shift, the coordinates below are relative to the drawable's own top-left
            // corner.
            canvas.translate(r.left.toFloat(), r.top.toFloat())

            // Draw letters
            val width = r.width()
            val height = r.height()

            // Integer division: bounds of 48x40 give a text size of 20 px.
            val textSize = min(width, height) / 2
            textPaint.textSize = textSize.toFloat()
            // Ascent is negative, so this pushes the baseline down to centre the glyphs: with
            // height 40, ascent -18 and descent 5, yPos is 20 + 6.5 = 26.5.
            val yPos = height / 2f - (textPaint.descent() + textPaint.ascent()) / 2
            // The `!!` holds because isTextEmpty was false, and x at width/2 pairs with CENTER
            // alignment.
            canvas.drawText(text!!, 0, text.length, width / 2f, yPos, textPaint)
            canvas.restoreToCount(saveCount)
        }
    }

    override fun getIntrinsicWidth(): Int {
        // Returning -1 reports no intrinsic size, so the drawable takes its size from the bounds
        // it is given.
        return -1
    }

    override fun getIntrinsicHeight(): Int {
        return -1
    }
}

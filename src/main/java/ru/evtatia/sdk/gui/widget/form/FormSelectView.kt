/*
 * Turns a text view into a choice field by decoration alone. It sets typography, a minimum height
 * and clickability, puts a drawn triangle after the text as an end compound drawable, and draws a
 * thin line along the bottom in onDraw. The arrow and line colours are copied once in init from
 * the text and hint colours in effect at that moment. setEnabled fades the whole view.
 */
package ru.evtatia.sdk.gui.widget.form

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat
import ru.evtatia.sdk.gui.gui.R

/**
 * Form field that opens a choice, e.g. a country: shows the chosen value (android:text) or, while
 * there is none, its label (android:hint), with a drop-down arrow at the end and a line under it.
 * A disabled field is faded and ignores taps.
 */
open class FormSelectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        TextViewCompat.setTextAppearance(this, R.style.GuiWidget_Text_Body)
        gravity = Gravity.CENTER_VERTICAL
        minHeight = dp(MIN_HEIGHT_DP)
        isClickable = true
        compoundDrawablePadding = dp(ARROW_PADDING_DP)
        // The relative end slot follows layout direction, so the arrow sits on the right in
        // left-to-right text and on the left in right-to-left text. The intrinsic bounds make it a
        // 12dp square.
        setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ArrowDrawable(dp(ARROW_SIZE_DP), currentTextColor), null)
        linePaint.color = currentHintTextColor
        linePaint.strokeWidth = dp(LINE_WIDTH_DP).toFloat()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Alpha fades the text, arrow and line together: 0.4 when disabled, 1 when enabled.
        alpha = if (enabled) 1f else DISABLED_ALPHA
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Placing the stroke centre half a stroke above the bottom keeps the whole line inside the
        // view. For example, a 3 px stroke in a 168 px tall view is drawn at y = 166.5 and covers
        // 165 to 168.
        val y = height - linePaint.strokeWidth / 2
        // The line runs between the left and right paddings, so it lines up with the text rather
        // than with the view's edges.
        canvas.drawLine(paddingLeft.toFloat(), y, (width - paddingRight).toFloat(), y, linePaint)
    }

    private fun dp(value: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics).toInt()

    /**
     * Downward triangle of the given size in the given colour.
     */
    private class ArrowDrawable(private val size: Int, color: Int) : Drawable() {

        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = color }
        private val path = Path()

        override fun draw(canvas: Canvas) {
            val bounds = bounds
            path.reset()
            // The base spans the full width one third of the way down, and the tip sits at the
            // centre two thirds down. In a 36 px square that is y = 12 to y = 24.
            path.moveTo(bounds.left.toFloat(), bounds.top + bounds.height() / 3f)
            path.lineTo(bounds.right.toFloat(), bounds.top + bounds.height() / 3f)
            path.lineTo(bounds.exactCenterX(), bounds.top + bounds.height() * 2f / 3f)
            path.close()
            canvas.drawPath(path, paint)
        }

        override fun getIntrinsicWidth(): Int = size

        override fun getIntrinsicHeight(): Int = size

        override fun setAlpha(alpha: Int) {
            paint.alpha = alpha
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            paint.colorFilter = colorFilter
        }

        // Reported as translucent because the triangle leaves the corners of its bounds empty.
        @Deprecated("Deprecated in Java")
        override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
    }

    private companion object {
        const val MIN_HEIGHT_DP = 56
        const val ARROW_SIZE_DP = 12
        const val ARROW_PADDING_DP = 8
        const val LINE_WIDTH_DP = 1
        const val DISABLED_ALPHA = 0.4f
    }
}

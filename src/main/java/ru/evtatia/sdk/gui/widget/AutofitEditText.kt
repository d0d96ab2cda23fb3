package ru.evtatia.sdk.gui.widget

import android.content.Context
import android.text.Editable
import android.text.TextPaint
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatEditText

/**
 * Single-line input, e.g. for an amount, whose text shrinks to fit the width as it grows and grows
 * back, up to the size it was given, as it gets shorter. It never goes below a readable minimum.
 */
open class AutofitEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /** The size from the XML or style, in pixels: the largest the text gets. */
    private val maxTextSize = textSize

    private val minTextSize =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, MIN_TEXT_SIZE_SP, resources.displayMetrics)

    private val measurePaint = TextPaint()

    init {
        isSingleLine = true
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) = fitText()
        })
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w != oldw) fitText()
    }

    /**
     * Picks the largest size, from the given one down to the minimum, at which the whole text and
     * the hint (whichever is shown) fit between the paddings.
     */
    private fun fitText() {
        val available = width - compoundPaddingLeft - compoundPaddingRight
        if (available <= 0) return
        val shown = if (text.isNullOrEmpty()) hint?.toString().orEmpty() else text.toString()
        measurePaint.set(paint)
        var size = maxTextSize
        measurePaint.textSize = size
        while (size > minTextSize && measurePaint.measureText(shown) > available) {
            size = maxOf(minTextSize, size - STEP_PX)
            measurePaint.textSize = size
        }
        if (size != textSize) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
        }
    }

    private companion object {
        const val MIN_TEXT_SIZE_SP = 12f
        const val STEP_PX = 1f
    }
}

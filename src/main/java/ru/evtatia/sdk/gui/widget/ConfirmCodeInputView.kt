package ru.evtatia.sdk.gui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatEditText
import com.google.android.material.color.MaterialColors
import com.google.android.material.R as MaterialR

/**
 * Input for a confirmation code, e.g. from an SMS: [maxLength] cells side by side, one digit in
 * each, with a line under every cell; the line of the cell to be filled next takes the accent
 * colour. Typing stops once every cell is filled. The listener hears every change of [value],
 * also the ones made from code.
 */
open class ConfirmCodeInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /**
     * Number of cells, i.e. digits in the code. A longer code already entered is cut.
     */
    var maxLength: Int = DEFAULT_LENGTH
        set(value) {
            field = value
            filters = arrayOf(InputFilter.LengthFilter(value))
            // The filter only acts on new input, so the current text is trimmed here.
            if (length() > value) this.value = this.value.take(value)
            invalidate()
        }

    /**
     * The digits entered so far.
     */
    var value: String
        get() = text?.toString().orEmpty()
        set(value) {
            setText(value)
            setSelection(length())
        }

    private var valueChangedListener: ((String) -> Unit)? = null

    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = dp(LINE_WIDTH_DP)
    }

    init {
        inputType = InputType.TYPE_CLASS_NUMBER
        filters = arrayOf(InputFilter.LengthFilter(maxLength))
        isCursorVisible = false
        isLongClickable = false
        background = null
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                // Typing always appends, so the caret never sits inside the code.
                if (selectionStart != length()) setSelection(length())
                valueChangedListener?.invoke(value)
            }
        })
    }

    fun setOnValueChangedListener(listener: (String) -> Unit) {
        valueChangedListener = listener
    }

    /**
     * Draws the cells instead of a plain text line; the text itself is the code.
     */
    override fun onDraw(canvas: Canvas) {
        val cells = maxLength.coerceAtLeast(1)
        val gap = dp(CELL_GAP_DP)
        val left = paddingLeft.toFloat()
        val cellWidth = (width - paddingLeft - paddingRight - gap * (cells - 1)) / cells
        if (cellWidth <= 0f) return
        val lineY = height - paddingBottom - linePaint.strokeWidth / 2
        val textPaint = paint
        textPaint.color = currentTextColor
        // Baseline that centres the digits between the top padding and the line.
        val centreY = (paddingTop + lineY) / 2
        val baseline = centreY - (textPaint.descent() + textPaint.ascent()) / 2
        val code = value
        val accent = MaterialColors.getColor(this, MaterialR.attr.colorPrimary)
        for (index in 0 until cells) {
            val cellLeft = left + index * (cellWidth + gap)
            linePaint.color = if (index == code.length && isFocused) accent else currentHintTextColor
            canvas.drawLine(cellLeft, lineY, cellLeft + cellWidth, lineY, linePaint)
            if (index < code.length) {
                val digit = code.substring(index, index + 1)
                canvas.drawText(digit, cellLeft + (cellWidth - textPaint.measureText(digit)) / 2, baseline, textPaint)
            }
        }
    }

    private fun dp(value: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)

    private companion object {
        const val DEFAULT_LENGTH = 4
        const val LINE_WIDTH_DP = 2f
        const val CELL_GAP_DP = 8f
    }
}

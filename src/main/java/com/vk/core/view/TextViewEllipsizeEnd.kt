/*
 * A text view that hands its text and end suffix to a TextEllipsizer, and on each measure with a
 * new width sets the ellipsized result before measuring.
 */
package com.vk.core.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class TextViewEllipsizeEnd @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatTextView(context, attrs, defStyle) {
    private val ellipsizer = TextEllipsizer(this)
    var ellipsizeEnabled = true

    @JvmOverloads
    fun setEllipsizedText(
        text: CharSequence?,
        textEnd: CharSequence?,
        forceEnd: Boolean,
        replaceWithEnd: Boolean = false
    ) {
        ellipsizer.text = text ?: ""
        ellipsizer.textEnd = textEnd ?: ""
        ellipsizer.forceEnd = forceEnd
        ellipsizer.replaceWithEnd = replaceWithEnd
        // Resetting lastWidth to 0 makes the next onMeasure see a different width, so the new text
        // is ellipsized again.
        ellipsizer.lastWidth = 0
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val measuredWidth: Int = MeasureSpec.getSize(widthMeasureSpec)

        if (ellipsizeEnabled && ellipsizer.lastWidth != measuredWidth) {
            // Ellipsizing is skipped in the layout editor preview.
            if (!isInEditMode) {
                setText(ellipsizer.ellipsize(measuredWidth))
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}

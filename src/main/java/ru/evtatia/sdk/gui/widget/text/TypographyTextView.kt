package ru.evtatia.sdk.gui.widget.text

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat

/**
 * Text view that starts with one style of the design system's typography. A text size or colour
 * given on the view in XML (directly or through its style attribute) still wins over the style's.
 */
abstract class TypographyTextView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    @StyleRes textAppearance: Int
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        val xml = context.obtainStyledAttributes(attrs, XML_OVERRIDES)
        TextViewCompat.setTextAppearance(this, textAppearance)
        if (xml.hasValue(TEXT_SIZE_INDEX)) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, xml.getDimension(TEXT_SIZE_INDEX, textSize))
        }
        if (xml.hasValue(TEXT_COLOR_INDEX)) {
            xml.getColorStateList(TEXT_COLOR_INDEX)?.let(::setTextColor)
        }
        xml.recycle()
    }

    private companion object {
        /** Sorted by attribute id, as obtainStyledAttributes needs. */
        val XML_OVERRIDES = intArrayOf(android.R.attr.textSize, android.R.attr.textColor)
        const val TEXT_SIZE_INDEX = 0
        const val TEXT_COLOR_INDEX = 1
    }
}

package ru.evtatia.sdk.gui.widget.headline

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.annotation.StyleRes
import ru.evtatia.sdk.gui.widget.text.TypographyTextView

/**
 * One-line heading of a list or screen section: a text view in the given typography with the
 * design system's side and vertical insets, unless the XML sets its own padding.
 */
abstract class HeadlineTextView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    @StyleRes textAppearance: Int
) : TypographyTextView(context, attrs, defStyleAttr, textAppearance) {

    init {
        val hasXmlPadding = PADDING_ATTRS.any { attrs?.getAttributeValue(ANDROID_NAMESPACE, it) != null }
        if (!hasXmlPadding) {
            val horizontal = dp(HORIZONTAL_PADDING_DP)
            val vertical = dp(VERTICAL_PADDING_DP)
            setPaddingRelative(horizontal, vertical, horizontal, vertical)
        }
    }

    private fun dp(value: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics).toInt()

    private companion object {
        const val ANDROID_NAMESPACE = "http://schemas.android.com/apk/res/android"
        val PADDING_ATTRS = listOf(
            "padding", "paddingLeft", "paddingTop", "paddingRight", "paddingBottom",
            "paddingStart", "paddingEnd", "paddingHorizontal", "paddingVertical"
        )
        const val HORIZONTAL_PADDING_DP = 16
        const val VERTICAL_PADDING_DP = 12
    }
}

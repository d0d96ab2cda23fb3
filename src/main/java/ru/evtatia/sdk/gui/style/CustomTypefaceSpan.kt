package ru.evtatia.sdk.gui.style

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * Sets [typeface] on the text it covers. Unlike the platform span this takes a typeface object
 * (a font resource, for example) on every API level, not only a family name.
 */
open class CustomTypefaceSpan(private val typeface: Typeface) : MetricAffectingSpan() {

    override fun updateDrawState(paint: TextPaint) = apply(paint)

    override fun updateMeasureState(paint: TextPaint) = apply(paint)

    private fun apply(paint: Paint) {
        // Styles the old typeface had and the new one lacks (bold, italic) are faked by the paint,
        // so the span keeps the text's weight and slant.
        val oldStyle = paint.typeface?.style ?: Typeface.NORMAL
        val missingStyle = oldStyle and typeface.style.inv()
        if (missingStyle and Typeface.BOLD != 0) paint.isFakeBoldText = true
        if (missingStyle and Typeface.ITALIC != 0) paint.textSkewX = -0.25f
        paint.typeface = typeface
    }
}

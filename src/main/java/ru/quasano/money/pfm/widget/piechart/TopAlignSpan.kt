/*
 * Superscript-style span that halves the text size and shifts the baseline so the smaller glyphs'
 * tops sit near the tops of the full-size text.
 */
package ru.quasano.money.pfm.widget.piechart

import android.text.TextPaint
import android.text.style.SuperscriptSpan

open class TopAlignSpan(private val shiftPercentage: Float) : SuperscriptSpan() {

    override fun updateDrawState(tp: TextPaint) {
        val oldAscentDistance = tp.ascent()

        tp.textSize /= 2
        val fontMetrics = tp.fontMetrics
        val fmAscentDistance = fontMetrics.ascent
        val shiftUp = oldAscentDistance - shiftPercentage * oldAscentDistance
        val ascenderDif = fmAscentDistance - shiftPercentage * fmAscentDistance

        // For an ascent of -20 that becomes -10 at shift 0.3, this gives -14 minus -7, so the text
        // moves up 7 pixels.
        tp.baselineShift += (shiftUp - ascenderDif).toInt()
    }

    override fun updateMeasureState(tp: TextPaint) {
        updateDrawState(tp)
    }
}

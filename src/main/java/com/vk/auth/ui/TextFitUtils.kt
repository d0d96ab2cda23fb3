package com.vk.auth.ui

import android.graphics.Paint

object TextFitUtils {

    /**
     * Checks whether the [text] fits into [maxLines] lines
     * with the width [maxWidthPx].
     * The [preparedPaint] must be pre-configured to predict properly.
     */
    fun fitsInLines(text: String, maxLines: Int, maxWidthPx: Float, preparedPaint: Paint): Boolean {
        // Text that fits in one line needs no per-character scan.
        if (preparedPaint.measureText(text) <= maxWidthPx) {
            return true
        }

        var linesCount = 0
        var lastIndex = 0
        for (i in 1..text.length) {
            val substring = text.substring(lastIndex, i)
            val width = preparedPaint.measureText(substring)
            // Reaching the width closes a line. Since lastIndex = i - 1, the character that
            // overflowed starts the next line.
            if (width >= maxWidthPx) {
                linesCount++
                lastIndex = i - 1
            }

            // Counts the final, partly filled line once the end of the text is reached.
            if (i == text.length) {
                linesCount++
            }
        }

        // True when the estimated line count is at most maxLines.
        return !(maxLines < linesCount)
    }

}

/*
 * Draws the Y-axis labels right-aligned at a fixed x position inside the content area. The widest
 * label sets how far right that position sits.
 */
package app.chart2

import android.graphics.Canvas
import android.graphics.Paint
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.renderer.YAxisRenderer
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler

class CustomYAxisRenderer(
        viewPortHandler: ViewPortHandler,
        yAxis: YAxis,
        trans: Transformer
) : YAxisRenderer(viewPortHandler, yAxis, trans) {

    override fun renderAxisLabels(c: Canvas) {
        if (mYAxis.isEnabled && mYAxis.isDrawLabelsEnabled) {
            val fixedPosition = getTransformedPositions()
            mAxisLabelPaint.typeface = mYAxis.typeface
            mAxisLabelPaint.textSize = mYAxis.textSize
            mAxisLabelPaint.color = mYAxis.textColor
            // Labels are right-aligned, shifted by the width of the longest label
            val xOffset = mAxis.xOffset + Utils.calcTextWidth(mAxisLabelPaint, mYAxis.longestLabel)
            // Dividing the height of "A" by 2.5 moves each label down so that it sits roughly
            // centred on its grid line.
            val yOffset = Utils.calcTextHeight(mAxisLabelPaint, "A") / 2.5f + mYAxis.yOffset
            mAxisLabelPaint.textAlign = Paint.Align.RIGHT
            // Since the text is right-aligned, every label ends at the same x position past
            // contentLeft.
            drawYLabels(c, mViewPortHandler.contentLeft() + xOffset, fixedPosition, yOffset)
        }
    }
}

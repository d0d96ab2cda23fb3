package app.chart2

import android.graphics.Canvas
import android.graphics.Paint
import com.github.mikephil.charting.components.YAxis
import w1.o_2
import x1.g_2
import x1.i_2
import x1.j_2

class CustomYAxisRenderer(
        viewPortHandler: j_2,
        yAxis: YAxis,
        trans: g_2
) : o_2(viewPortHandler, yAxis, trans) {

    override fun i(c: Canvas) {
        // Draws labels only when the axis is enabled and its labels are enabled.
        if (h.f() && h.z()) {
            val fixedPosition = g()
            e_3.typeface = h.c()
            e_3.textSize = h.b()
            e_3.color = h.a()
            // Labels are right-aligned, shifted by the width of the longest label
            val xOffset = b.d() + i_2.d(e_3, h.t())
            // Centres text vertically on the grid line using a fraction of the glyph height plus
            // the axis y offset.
            val yOffset = i_2.a(e_3, "A") / 2.5f + h.e()
            e_3.textAlign = Paint.Align.RIGHT
            d(c, a_5.i() + xOffset, fixedPosition, yOffset)
        }
    }
}

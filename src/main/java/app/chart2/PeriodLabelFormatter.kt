package app.chart2

import com.github.mikephil.charting.data.BarEntry

class PeriodLabelFormatter : q1.c_2() {

    /**
     * Entries without a BarChartDataItem get an empty label.
     */
    override fun b(value: BarEntry): String {
        return when (val data = value.a()) {
            is BarChartDataItem -> data.periodText
            else -> ""
        }
    }
}

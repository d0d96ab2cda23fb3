/*
 * Gives each bar its period text from a BarChartDataItem, or an empty label for other data.
 */
package app.chart2

import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.ValueFormatter

class PeriodLabelFormatter : ValueFormatter() {

    override fun getBarLabel(value: BarEntry): String {
        return when (val data = value.data) {
            is BarChartDataItem -> data.periodText
            else -> ""
        }
    }
}

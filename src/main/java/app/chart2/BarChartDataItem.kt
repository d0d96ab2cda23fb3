/*
 * Carries one bar's marker text, period label and optional tap action.
 */
package app.chart2

data class BarChartDataItem(
    val markerText: String,
    val periodText: String,
    val action: (() -> Unit)?
)

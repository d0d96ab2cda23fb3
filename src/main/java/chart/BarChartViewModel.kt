/*
 * Bar chart data in which each column pairs a String with a nullable Float and a nullable click
 * callback.
 */
package chart

import app.datetime.format.MoneyFormatter
import ru.quasano.money.core.model.YmCurrency

data class BarChartViewModel(
    val columns: List<Triple<String, Float?, (() -> Unit)?>>,
    val currency: YmCurrency,
    val maxValue: Float,
    val color: Int,
    val currencyFormatter: MoneyFormatter
) {
    init {
        // An empty column list throws IllegalArgumentException at construction.
        require(columns.isNotEmpty()) {
            "BarChart: wrong list counts"
        }
    }
}

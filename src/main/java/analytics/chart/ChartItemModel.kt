/*
 * Holds one chart entry: total spending, a dated amount series, pie slices, typical spending and
 * the period covered.
 */
package analytics.chart

import ru.quasano.money.core.model.Amount

data class ChartItemModel (
    val spending: Amount,
    val series: List<Pair<DateRange, Amount>>,
    val pie: List<PieModel>,
    val typicalSpending: Amount,
    val period: DateRange
)

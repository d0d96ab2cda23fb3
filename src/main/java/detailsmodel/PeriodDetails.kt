package detailsmodel

import analytics.chart.DateRange
import pfm.spending.CategorySpendingItem
import ru.quasano.money.core.model.Amount

/**
 * Spending of one period as the period details screen shows it.
 *
 * @param period the period the amounts belong to
 * @param current spent in [period]
 * @param last spent in the period before
 * @param typical usual spending for a period of this kind
 * @param categories spending by category in [period], in the order the screen lists them
 */
data class PeriodDetails(
    val period: DateRange,
    val current: Amount,
    val last: Amount,
    val typical: Amount,
    val categories: List<CategorySpendingItem>
)

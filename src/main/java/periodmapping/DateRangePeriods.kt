package periodmapping

import analytics.chart.DateRange
import ru.quasano.money.pfm.qualaVex.unitingScreen.domain.SpendingPeriod

/**
 * The spending period of a week, month or year range, anchored at its start. A day is no spending
 * period.
 */
fun DateRange.toSpendingPeriod(): SpendingPeriod {
    return when (this) {
        is DateRange.WeekRange -> SpendingPeriod.Week(startDate)
        is DateRange.MonthRange -> SpendingPeriod.Month(startDate)
        is DateRange.YearRange -> SpendingPeriod.Year(startDate)
        is DateRange.DayRange -> throw IllegalArgumentException("A day range is not a spending period: $this")
    }
}

package app.spending.period

import analytics.chart.DateRange
import ru.quasano.money.pfm.qualaVex.unitingScreen.domain.SpendingPeriod

/**
 * The name of this period's kind as the analysis API takes it in its period parameter.
 */
fun SpendingPeriod.toApiPeriod(): String = PeriodTypeFormatter.format(this)

/**
 * The period of the same kind one unit earlier, e.g. the week before.
 */
fun SpendingPeriod.getPreviousPeriod(): SpendingPeriod {
    return when (this) {
        is SpendingPeriod.Week -> SpendingPeriod.Week(from.minusWeeks(1))
        is SpendingPeriod.Month -> SpendingPeriod.Month(from.minusMonths(1))
        is SpendingPeriod.Year -> SpendingPeriod.Year(from.minusYears(1))
    }
}

/**
 * The period of the same kind one unit later, e.g. the week after.
 */
fun SpendingPeriod.getNextPeriod(): SpendingPeriod {
    return when (this) {
        is SpendingPeriod.Week -> SpendingPeriod.Week(from.plusWeeks(1))
        is SpendingPeriod.Month -> SpendingPeriod.Month(from.plusMonths(1))
        is SpendingPeriod.Year -> SpendingPeriod.Year(from.plusYears(1))
    }
}

/**
 * The whole calendar period that contains [SpendingPeriod.from]: Monday to Sunday, the first to
 * the last day of the month, or 1 January to 31 December.
 */
fun SpendingPeriod.toDateRange(): DateRange {
    return when (this) {
        is SpendingPeriod.Week -> DateRange.WeekRange(from.startOfWeek(), from.endOfWeek())
        is SpendingPeriod.Month -> DateRange.MonthRange(from.startOfMonth(), from.endOfMonth())
        is SpendingPeriod.Year -> DateRange.YearRange(from.startOfYear(), from.endOfYear())
    }
}

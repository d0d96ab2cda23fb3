/*
 * Computes a history page's start date by moving a date back three periods of the given kind.
 */
package app.spending.history

import org.threeten.bp.LocalDate
import ru.quasano.money.pfm.qualaVex.unitingScreen.domain.SpendingPeriod

/**
 * Example: for Week the result is 21 days before the date; for Year, three years.
 */
internal fun getPageStartDate(period: SpendingPeriod, date: LocalDate): LocalDate {
    return minusPageSize(period, date)
}

/**
 * Сдвигает дату назад на размер страницы (3 периода)
 */
private fun minusPageSize(period: SpendingPeriod, date: LocalDate) = when (period) {
    is SpendingPeriod.Week -> date.minusWeeks(3)
    is SpendingPeriod.Month -> date.minusMonths(3)
    is SpendingPeriod.Year -> date.minusYears(3)
}

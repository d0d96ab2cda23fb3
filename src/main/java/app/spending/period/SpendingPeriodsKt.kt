/*
 * Splits chart date ranges into their sub-periods. A week splits into days, a month into week
 * segments clipped to the month, and a year into months. It also shifts ranges back by one unit
 * and maps ranges to spending filters and periods. generatePeriods relies on countPeriods for the
 * list size, so both must agree on which range kinds they support.
 */
package app.spending.period

import analytics.chart.DateRange
import java.util.Calendar
import org.threeten.bp.LocalDate
import org.threeten.bp.temporal.ChronoUnit
import ru.quasano.money.core.model.YmCurrency
import ru.quasano.money.pfm.qualaVex.unitingScreen.domain.FennoLiaFilters
import ru.quasano.money.pfm.qualaVex.unitingScreen.domain.SpendingPeriod

/**
 * End dates are inclusive. For example, Mon to Sun gives 7 days, and 1 Jan to 31 Dec gives 12
 * months, because Jan 1 to Jan 31 of the next year spans 12 whole months.
 */
fun DateRange.countPeriods(): Long {
    return when (this) {
        is DateRange.WeekRange -> ChronoUnit.DAYS.between(startDate, endDate.plusDays(1))
        is DateRange.MonthRange -> {
            // Number of Monday-based weeks the month spans, taken from the week index of its last day
            val weekNumbers = endDate.toEpochMillisDate()
            Calendar.getInstance()
                .apply {
                    firstDayOfWeek = Calendar.MONDAY
                    // With a one-day minimum, a partial first week counts as week one. May 2024
                    // has 1–5 May as week 1 and ends on Fri 31 May in week 5, so it yields 5
                    // periods.
                    minimalDaysInFirstWeek = 1
                    time = weekNumbers.toDate()
                }
                .get(Calendar.WEEK_OF_MONTH)
                .toLong()
        }
        is DateRange.YearRange -> ChronoUnit.MONTHS.between(startDate, endDate.plusMonths(1))
        else -> {
            // A DayRange, or any other kind, has no sub-periods here and throws.
            throw IllegalStateException("Can't get periods count for $this")
        }
    }
}

/**
 * Shifts both ends by one unit. A month's end moves to the last day of the earlier month; for
 * example, 30 Apr becomes 31 Mar.
 */
fun DateRange.previousPeriod(): DateRange {
    // This when has no else branch, so it must cover every DateRange subtype; a new subtype has to
    // be added here for the code to compile.
    return when (this) {
        is DateRange.DayRange -> {
            DateRange.DayRange(startDate.minusDays(1), endDate.minusDays(1))
        }
        is DateRange.WeekRange -> DateRange.WeekRange(startDate.minusWeeks(1), endDate.minusWeeks(1))
        is DateRange.MonthRange -> DateRange.MonthRange(startDate.minusMonths(1), endDate.minusMonths(1).endOfMonth())
        is DateRange.YearRange -> DateRange.YearRange(startDate.minusYears(1), endDate.minusYears(1))
    }
}

fun DateRange.generatePeriods(): List<DateRange> {
    // countPeriods is evaluated before any element is built, so unsupported kinds throw there
    // first.
    return List(countPeriods().toInt()) { index ->
        when (this) {
            is DateRange.WeekRange -> {
                val date = startDate.plusDays(index.toLong())
                // Each day of the week becomes a one-day range whose start and end are equal.
                DateRange.DayRange(date.duplicateDate(), date.copyDate())
            }
            is DateRange.MonthRange -> {
                // Steps whole weeks from the month's start and clips each week to that month. For
                // May 2024, index 0 is 1 May, giving 1–5, and index 4 is 29 May, giving 27–31.
                val date = startDate.plusWeeks(index.toLong())
                date.weekRangeInMonth(startDate.month)
            }
            is DateRange.YearRange -> {
                startDate.plusMonths(index.toLong()).let {
                    // Each month of the year becomes its full first-to-last-day range.
                    DateRange.MonthRange(it.startOfMonth(), it.endOfMonth())
                }
            }
            else -> {
                throw IllegalStateException("Can't generate periods for $this")
            }
        }
    }
}

fun DateRange.isFuturePeriod(): Boolean {
    // Compares with today's date in the default zone, so a range that starts today or earlier,
    // including one containing today, is not in the future.
    return LocalDate.now() < startDate
}

/**
 * Only startDate carries into the filter and the endDate is dropped; a DayRange throws
 * IllegalArgumentException.
 */
fun DateRange.toSpendingFilters(currency: YmCurrency): FennoLiaFilters {
    return when (this) {
        is DateRange.MonthRange -> FennoLiaFilters(currency, SpendingPeriod.Month(startDate))
        is DateRange.WeekRange -> FennoLiaFilters(currency, SpendingPeriod.Week(startDate))
        is DateRange.YearRange -> FennoLiaFilters(currency, SpendingPeriod.Year(startDate))
        else -> throw IllegalArgumentException("Unknown period $this")
    }
}

/**
 * Same mapping as toSpendingFilters but without a currency; a DayRange throws here too.
 */
fun DateRange.toSpendingPeriod(): SpendingPeriod {
    return when (this) {
        is DateRange.MonthRange -> SpendingPeriod.Month(startDate)
        is DateRange.WeekRange -> SpendingPeriod.Week(startDate)
        is DateRange.YearRange -> SpendingPeriod.Year(startDate)
        else -> throw IllegalArgumentException("Unknown period $this")
    }
}

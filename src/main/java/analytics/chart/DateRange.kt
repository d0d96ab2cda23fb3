package analytics.chart

import org.threeten.bp.LocalDate

/**
 * A chart period from startDate to endDate, both days included. The kind says how the range splits
 * into chart bars: a week into days, a month into weeks, a year into months.
 */
sealed class DateRange {

    abstract val startDate: LocalDate

    abstract val endDate: LocalDate

    data class DayRange(
        override val startDate: LocalDate,
        override val endDate: LocalDate
    ) : DateRange()

    data class WeekRange(
        override val startDate: LocalDate,
        override val endDate: LocalDate
    ) : DateRange()

    data class MonthRange(
        override val startDate: LocalDate,
        override val endDate: LocalDate
    ) : DateRange()

    data class YearRange(
        override val startDate: LocalDate,
        override val endDate: LocalDate
    ) : DateRange()
}

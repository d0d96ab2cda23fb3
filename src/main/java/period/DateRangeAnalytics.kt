package period

import analytics.chart.DateRange

/**
 * The kind of the range under the name the analytics events give it: "Day", "Week", "Month" or
 * "Year", as the period kinds are named in the other spending events.
 */
fun DateRange.toAnalyticsValue(): String {
    return when (this) {
        is DateRange.DayRange -> "Day"
        is DateRange.WeekRange -> "Week"
        is DateRange.MonthRange -> "Month"
        is DateRange.YearRange -> "Year"
    }
}

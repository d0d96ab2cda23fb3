/*
 * Builds chart axis labels for the filters' spending period. Each label is a triple of text, a
 * float and an optional click action. A week gives seven day labels, a year gives twelve month
 * letters, and a month gives one label per week segment from generatePeriods.
 */
package app.spending.period

import analytics.chart.DateRange
import java.util.Locale
import org.threeten.bp.DayOfWeek
import org.threeten.bp.Month
import org.threeten.bp.format.TextStyle
import ru.quasano.money.pfm.qualaVex.unitingScreen.domain.FennoLiaFilters
import ru.quasano.money.pfm.qualaVex.unitingScreen.domain.SpendingPeriod

internal fun FennoLiaFilters.buildAxisLabels(locale: Locale = Locale.getDefault()): List<Triple<String, Float, (() -> Unit)?>> {
    // Every label gets this same 0f value and a null action.
    val args = 0f
    return when (period) {
        is SpendingPeriod.Week -> {
            // DayOfWeek.values() runs Monday to Sunday, giving the first two letters of each
            // locale short name, upper-cased with the default locale.
            DayOfWeek.values().map { it.getDisplayName(TextStyle.SHORT, locale).take(2).uppercase(Locale.getDefault()) }
                .map { Triple(it, args, null) }
                .toList()
        }
        is SpendingPeriod.Month -> {
            val startDate = period.from.startOfMonth()
            val endDate = period.from.endOfMonth()
            // For May 2024 the segments are 1–5, 6–12, 13–19, 20–26 and 27–31, labelled "1-5"
            // through "27-31". A one-day segment shows only its day number.
            DateRange.MonthRange(startDate, endDate).generatePeriods()
                .map {
                    val label = if (it.startDate == it.endDate){
                        it.startDate.dayOfMonth.toString()
                    } else {
                        "${it.startDate.dayOfMonth}-${it.endDate.dayOfMonth}"
                    }
                    Triple(label, args, null)
                }
        }
        is SpendingPeriod.Year -> {
            // Gives twelve one-letter labels, January to December; letters can repeat, as with
            // June and July in English.
            Month.values().map { it.getDisplayName(TextStyle.SHORT, locale).take(1).uppercase(Locale.getDefault()) }
                .map { Triple(it, args, null) }
                .toList()
        }
    }
}

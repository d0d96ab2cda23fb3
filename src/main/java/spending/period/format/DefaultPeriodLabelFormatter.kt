/*
 * Turns spending periods, chart date ranges and single dates into display labels. Four
 * SimpleDateFormat instances are built once per formatter instance, in the default locale of that
 * moment, and every call reuses them. formatPeriod and formatPeriodRange switch on the period type
 * and hand weeks and months to private helpers, which trim and recase the formatted month or day
 * names. Year period titles alone go through a string resource, which is why formatPeriod takes a
 * Context.
 */
package spending.period.format

import android.annotation.SuppressLint
import android.content.Context
import analytics.chart.DateRange
import app.spending.period.endOfWeek
import app.spending.period.startOfWeek
import app.spending.period.toDate
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.threeten.bp.LocalDate
import pfm.CreateBudgetStrings
import ru.quasano.money.pfm.qualaVex.unitingScreen.domain.SpendingPeriod

@SuppressLint("DefaultLocale")
internal class DefaultPeriodLabelFormatter : PeriodLabelFormatter {

    private val monthFullDateFormatter = monthFullDateFormat()

    private val monthShortDateFormatter = monthShortDateFormat()

    private val dayShortDateFormatter = dayShortDateFormat()

    private val weekDayDateFormatter = weekDayDateFormat()

    /**
     * Builds the label from the week that contains from, not from from itself. Same-year and
     * cross-year weeks differ only in where the year is printed.
     */
    private fun formatWeek(spendingPeriod: SpendingPeriod.Week): String {
        val period = DateRange.WeekRange(
            spendingPeriod.from.startOfWeek(),
            spendingPeriod.from.endOfWeek()
        )
        return if (period.startDate.year == period.endDate.year) {
            formatSameYearRange(period)
        } else {
            formatCrossYearRange(period)
        }
    }

    /**
     * A week inside one month prints the month once, e.g. days 3 and 9 give "3-9 <mon>, <year>". A
     * week spanning two months prints both, e.g. "29 <mon>-4 <mon>, <year>".
     */
    private fun formatSameYearRange(period: DateRange.WeekRange) = if (period.startDate.month == period.endDate.month) {
        "${period.startDate.dayOfMonth}-${period.endDate.dayOfMonth} ${formatMonthShort(period.startDate)}, ${period.startDate.year}"
    } else {
        "${period.startDate.dayOfMonth} ${formatMonthShort(period.startDate)}-${period.endDate.dayOfMonth} ${formatMonthShort(
            period.endDate
        )}, ${period.startDate.year}"
    }

    /**
     * A week crossing into the next year prints a year on both ends, e.g. "30 <mon> <year>-5 <mon>
     * <next year>".
     */
    private fun formatCrossYearRange(period: DateRange.WeekRange) = "${period.startDate.dayOfMonth} ${formatMonthShort(period.startDate)} ${period.startDate.year}-${period.endDate.dayOfMonth} ${formatMonthShort(period.endDate)} ${period.endDate.year}"

    /**
     * Yields only the first letter of the standalone month name, capitalized. formatPeriodRange
     * uses it for a MonthRange, while formatMonth keeps the whole name.
     */
    private fun formatMonthFull(date: LocalDate): CharSequence {
        val formatted = monthFullDateFormatter.format(date.atStartOfDay().toDate())
        return formatted
            .take(1)
            .capitalize()
    }

    /**
     * Keeps the first three characters of the standalone short month name in lower case, whatever
     * length the locale's abbreviation has.
     */
    private fun formatMonthShort(date: LocalDate): CharSequence {
        val formatted = monthShortDateFormatter.format(date.atStartOfDay().toDate())
        return formatted
            .take(3)
            .lowercase()
    }

    /**
     * Keeps the first two characters of the short weekday name in upper case, for DayRange labels.
     */
    private fun formatDayShort(date: LocalDate): CharSequence {
        val formatted = dayShortDateFormatter.format(date.atStartOfDay().toDate())
        return formatted
            .take(2)
            .uppercase()
    }

    /**
     * Month titles reuse formatMonth, so they read as the capitalized full month name followed by
     * the year. Only the Year case uses context.
     */
    override fun formatPeriod(context: Context, spendingPeriod: SpendingPeriod): CharSequence =
        when (spendingPeriod) {
            is SpendingPeriod.Week -> formatWeek(spendingPeriod)
            is SpendingPeriod.Month -> "${formatMonth(spendingPeriod.from)} ${spendingPeriod.from.year}"
            is SpendingPeriod.Year -> {
                val year = spendingPeriod.from.year.toString()
                // The year goes in as the format argument of the yearPeriodTitle resource, so the
                // resource wording decides the final text.
                context.getString(CreateBudgetStrings.yearPeriodTitle, year)
            }
        }

    /**
     * Uses the weekday pattern fixed at construction, so a later change of the default locale is
     * not reflected.
     */
    override fun formatDate(date: Date): CharSequence = weekDayDateFormatter.format(date)

    override fun formatMonth(date: LocalDate): CharSequence {
        val formatted = monthFullDateFormatter.format(date.atStartOfDay().toDate())
        return formatted.capitalize()
    }

    override fun formatPeriodRange(period: DateRange): CharSequence = when(period) {
        is DateRange.DayRange -> formatDayShort(period.startDate)
        is DateRange.WeekRange -> {
            // A range of a single day prints just the day number instead of a "d-d" pair.
            if(period.startDate == period.endDate) {
                period.startDate.dayOfMonth.toString()
            } else {
                "${period.startDate.dayOfMonth}-${period.endDate.dayOfMonth}"
            }
        }
        is DateRange.MonthRange -> {
            formatMonthFull(period.startDate)
        }
        is DateRange.YearRange -> period.startDate.year.toString()
    }
}

/**
 * Standalone full month name, such as the title of a month period.
 */
private fun monthFullDateFormat(): DateFormat = SimpleDateFormat("LLLL", Locale.getDefault())

/**
 * Standalone short month name; week labels cut it to three characters.
 */
private fun monthShortDateFormat(): DateFormat = SimpleDateFormat("LLL", Locale.getDefault())

/**
 * Short day-of-week name; day labels cut it to two characters.
 */
private fun dayShortDateFormat(): DateFormat = SimpleDateFormat("EE", Locale.getDefault())

/**
 * Day of week with the day and month, as in the other week-day date labels of the app.
 */
private fun weekDayDateFormat(): DateFormat = SimpleDateFormat("EEE, d MMMM", Locale.getDefault())

/*
 * Formats a LocalDate as a two-digit day and a full month name, optionally followed by a
 * four-digit year, using shared formatters.
 */
package extensions

import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

fun LocalDate.formatDayMonth(): String {
    return format(dayMonthFormatter)
}

fun LocalDate.formatDayMonthYear(): String {
    return format(dayMonthYearFormatter)
}

private val dayMonthFormatter = DateTimeFormatter.ofPattern("dd MMMM")

private val dayMonthYearFormatter = DateTimeFormatter.ofPattern("dd MMMM yyyy")

/*
 * Date helpers for the spending charts. They snap a LocalDate to the bounds of its week, month or
 * year, and clip Monday-to-Sunday weeks to a single month. They also convert dates to Date and
 * DateTime. weekRangeInMonth combines the week-bound and clipped-week helpers to produce the week
 * segments that period generation walks through.
 */
package app.spending.period

import analytics.chart.DateRange
import datetime.DateTime
import java.util.Calendar
import java.util.Date
import org.threeten.bp.DateTimeUtils
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.Month
import org.threeten.bp.ZoneOffset

/**
 * Builds a new LocalDate from the same year, month and day; duplicateDate below does exactly the
 * same.
 */
fun LocalDate.copyDate(): LocalDate {
    return LocalDate.of(year, month, dayOfMonth)
}

fun LocalDate.duplicateDate(): LocalDate {
    return LocalDate.of(year, month, dayOfMonth)
}

/**
 * Steps back one day at a time until Monday, so a Monday returns itself and at most six steps are
 * taken.
 */
fun LocalDate.startOfWeek(): LocalDate {
    var temp = this
    while (temp.dayOfWeek != DayOfWeek.MONDAY) {
        temp = temp.minusDays(1)
    }
    return LocalDate.of(temp.year, temp.month, temp.dayOfMonth)
}

fun LocalDate.endOfMonth(): LocalDate {
    return LocalDate.of(this.year, this.month, this.lengthOfMonth())
}

fun LocalDate.startOfMonth(): LocalDate {
    return LocalDate.of(this.year, this.month, 1)
}

fun LocalDate.startOfYear(): LocalDate {
    return LocalDate.of(this.year, Month.JANUARY, 1)
}

fun LocalDate.endOfYear(): LocalDate {
    // December is taken from the same year, so its length is always 31.
    return LocalDate.of(this.year, Month.DECEMBER, this.withMonth(12).lengthOfMonth())
}

/**
 * Reads the local date-time as if it were at UTC, so the Date's instant matches the wall-clock
 * fields at offset zero, not at the device zone.
 */
fun LocalDateTime.toDate(): Date = DateTimeUtils.toDate(this.toInstant(ZoneOffset.UTC))

/**
 * Returns the full week when both ends lie in the month, or clips it at the month edge. For
 * example, Wed 1 May 2024 with MAY has week Mon 29 Apr to Sun 5 May. The start is in April, so the
 * third branch clips it to 1–5 May.
 */
fun LocalDate.weekRangeInMonth(month: Month): DateRange {
    val startWeek = startOfWeek()
    val endWeek = endOfWeek()
    return if (startWeek.month == month && endWeek.month == month) {
        DateRange.WeekRange(startWeek, endWeek)
    } else if (startWeek.month == month) {
        DateRange.WeekRange(startWeek, startWeek.endOfWeekInMonth())
    } else if (endWeek.month == month) {
        DateRange.WeekRange(endWeek.startOfWeekInMonth(), endWeek)
    } else {
        // Reached when neither the week's Monday nor its Sunday falls in the given month.
        throw IllegalStateException("This date not contains in month $month")
    }
}

/**
 * Steps forward until Sunday, so a Sunday returns itself.
 */
fun LocalDate.endOfWeek(): LocalDate {
    var temp = this
    while (temp.dayOfWeek != DayOfWeek.SUNDAY) {
        temp = temp.plusDays(1)
    }
    return LocalDate.of(temp.year, temp.month, temp.dayOfMonth)
}

// Goes back to Monday, but never past the first day of this date's month
fun LocalDate.startOfWeekInMonth(): LocalDate {
    var temp = this
    var startWeekInMonth = false
    while (temp.dayOfWeek != DayOfWeek.MONDAY && !startWeekInMonth) {
        // Looks one day ahead before stepping and compares with the starting date's month, so the
        // walk stops on day 1 instead of crossing into the previous month.
        if (this.month != temp.minusDays(1).month) {
            startWeekInMonth = true
        } else {
            temp = temp.minusDays(1)
        }
    }
    return LocalDate.of(temp.year, temp.month, temp.dayOfMonth)
}

// Goes forward to Sunday, but never past the last day of this date's month
fun LocalDate.endOfWeekInMonth(): LocalDate {
    var temp = this
    var endWeekInMonth = false
    while (temp.dayOfWeek != DayOfWeek.SUNDAY && !endWeekInMonth) {
        // Same look-ahead as above, stopping on the month's last day.
        if (this.month != temp.plusDays(1).month) {
            endWeekInMonth = true
        } else {
            temp = temp.plusDays(1)
        }
    }
    return LocalDate.of(temp.year, temp.month, temp.dayOfMonth)
}

/**
 * Calendar months are zero-based, hence monthValue - 1. Only the date fields are set, so the
 * current time of day and the default time zone stay in the result.
 */
fun LocalDate.toEpochMillisDate(): DateTime {
    val calendar = Calendar.getInstance().apply {
        set(year, monthValue - 1, dayOfMonth)
    }
    return DateTime.from(calendar.timeInMillis)
}

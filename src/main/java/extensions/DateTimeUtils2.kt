/*
 * Date arithmetic and comparisons for DateTime, and conversion to and from LocalDateTime through
 * Calendar. The millisecond helpers divide epoch time by the private constants below. The calendar
 * comparisons first move the other value into this value's zone.
 */
@file:JvmName("DateTimeUtils")

package extensions

import datetime.DateTime
import org.threeten.bp.LocalDateTime
import java.util.Calendar
import kotlin.math.abs

fun DateTime.daysBetween(dateTime: DateTime): Long {
    // The absolute difference is floored to whole days, so values 36 hours apart give 1 in either
    // order.
    val diff = abs(toDate().time - dateTime.toDate().time)
    return diff / millisPerDay
}

fun DateTime.minutesToDayEnd(): Long {
    // Epoch millis modulo a day: 90,000,000 ms leaves 3,600,000, which is minute 60, so 1,380
    // minutes remain.
    val millisFromDayStart = toDate().time % millisPerDay
    return minutesPerDay - millisFromDayStart / millisPerMinute
}

fun DateTime.minuteOfDay(): Long {
    val millisFromDayStart = toDate().time % millisPerDay
    return millisFromDayStart / millisPerMinute
}

fun DateTime.isSameDay(dateTime: DateTime): Boolean {
    // The other value is moved into this zone so that all fields are compared in one zone.
    val value = dateTime.withTimeZone(timeZone)
    return this.year == value.year && month == value.month && dayOfMonth == value.dayOfMonth
}

fun DateTime.isSameMonth(dateTime: DateTime): Boolean {
    val value = dateTime.withTimeZone(timeZone)
    return year == value.year && month == value.month
}

fun DateTime.isSameYear(dateTime: DateTime): Boolean {
    val value = dateTime.withTimeZone(timeZone)
    return year == value.year
}

/**
 * Uses the default time zone. Calendar months are zero-based, hence monthValue - 1, and Calendar
 * holds only millis, so nanos are divided by 1,000,000.
 */
fun LocalDateTime.fromLocalDateTime(): DateTime =
    DateTime.from(Calendar.getInstance().also { calendar ->
        calendar.set(year, monthValue - 1, dayOfMonth, hour, minute, second)
        calendar.set(Calendar.MILLISECOND, nano / nanosPerMilli.toInt())
    }.timeInMillis)

fun DateTime.toLocalDateTime(): LocalDateTime {
    return LocalDateTime.of(
        year, monthOfYear, dayOfMonth,
        hourOfDay, minuteOfHour, secondOfMinute,
        millisOfSecond * nanosPerMilli.toInt()
    )
}

fun DateTime.endOfDay(): DateTime {
    // Keeps the same date in this value's zone and sets the time to 23:59:59.999.
    val calendar = Calendar.getInstance(timeZone).apply {
        set(this@endOfDay.year, this@endOfDay.month, this@endOfDay.dayOfMonth, 23, 59, 59)
        set(Calendar.MILLISECOND, 999)
    }
    return DateTime.from(calendar.timeInMillis, timeZone)
}

private const val nanosPerMilli = 1_000_000L
private const val millisPerDay = 24 * 3600 * 1000L
private const val millisPerMinute = 60 * 1000L
private const val minutesPerDay = 24 * 60L

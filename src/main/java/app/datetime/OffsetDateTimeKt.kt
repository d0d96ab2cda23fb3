/*
 * Extension predicates that compare OffsetDateTime values. The day and month checks require equal
 * offsets, so one instant seen in two offsets never counts as the same day.
 */
package app.datetime

import org.threeten.bp.OffsetDateTime

/**
 * Both bounds are exclusive, so a time equal to from or to is not between them.
 */
fun OffsetDateTime.isBetween(from: OffsetDateTime, to: OffsetDateTime) = from.isBefore(this) && to.isAfter(this)

fun OffsetDateTime.isSameDay(offsetDateTime: OffsetDateTime) = offsetDateTime.offset == offset &&
    year == offsetDateTime.year &&
    month == offsetDateTime.month &&
    dayOfMonth == offsetDateTime.dayOfMonth

/**
 * Checks minute-of-hour only, with both ends inclusive.
 */
fun OffsetDateTime.isMinuteInRange(from: Int, to: Int) = minute in from..to

fun OffsetDateTime.isSameMonth(offsetDateTime: OffsetDateTime) = offset == offsetDateTime.offset &&
    year == offsetDateTime.year &&
    month == offsetDateTime.month

/*
 * Helpers on SpendingPeriod: a string resource for each kind, a copy of the same kind anchored to
 * today, and a check whether the stored date falls in the same calendar week, month or year as
 * today.
 */
package ru.quasano.money.pfm.qualaVex.unitingScreen.domain

import androidx.annotation.StringRes
import java.util.Locale
import resources.CreateBudgetStrings
import org.threeten.bp.LocalDate
import org.threeten.bp.temporal.WeekFields

@get:StringRes
internal val SpendingPeriod.nameRes: Int
    get() = when (this) {
        is SpendingPeriod.Week -> CreateBudgetStrings.periodWeek
        is SpendingPeriod.Month -> CreateBudgetStrings.periodMonth
        is SpendingPeriod.Year -> CreateBudgetStrings.periodYear
    }

/**
 * Keeps the kind but drops the stored date, so a Month anchored in some past March becomes a Month
 * anchored today.
 */
internal fun SpendingPeriod.createDefault(): SpendingPeriod {
    val defaultDate = LocalDate.now()
    return when (this) {
        is SpendingPeriod.Week -> {
            SpendingPeriod.Week(defaultDate)
        }
        is SpendingPeriod.Month -> {
            SpendingPeriod.Month(defaultDate)
        }
        is SpendingPeriod.Year -> {
            SpendingPeriod.Year(defaultDate)
        }
    }
}

internal fun SpendingPeriod.isCurrent(): Boolean {
    val currentDate = LocalDate.now()
    return when (this) {
        is SpendingPeriod.Week -> {
            // Week boundaries follow the default locale's first day of the week, so the same two
            // dates can share a week in one locale but not in another.
            val weekBasedFields = WeekFields.of(Locale.getDefault())
            // The week-based year is compared with the week number, so dates around New Year in
            // the same locale week are treated as the same week.
            from.get(weekBasedFields.weekBasedYear()) == currentDate.get(weekBasedFields.weekBasedYear()) && from.get(weekBasedFields.weekOfWeekBasedYear()) == currentDate.get(weekBasedFields.weekOfWeekBasedYear())
        }
        is SpendingPeriod.Month -> {
            // Compares the year as well as the month, so March of last year is not treated as
            // current.
            from.year == currentDate.year && from.month == currentDate.month
        }
        is SpendingPeriod.Year -> {
            from.year == currentDate.year
        }
    }
}

/*
 * Turns a Unix timestamp in seconds into a day, month name and year string taken from resources.
 * formatRelative always passes isSystem as true, so the result uses fullDate. Its month names come
 * from the long list unless forceShortMonth is set.
 */
package com.vk.superapp.utils

import android.content.Context
import com.vk.superapp.ui.DateStrings
import com.vk.superapp.ui.MonthNames
import java.util.Calendar
import kotlin.math.min

internal object RelativeDateFormatter {

    private val calendars = object : ThreadLocal<Calendar>() {
        override fun initialValue(): Calendar = Calendar.getInstance()
    }

    /**
     * Reads the current year before the same Calendar is moved to the given time.
     */
    private fun formatDate(context: Context, time: Int, forceShortMonth: Boolean, isSystem: Boolean): String {
        val cal = Calendar.getInstance()
        val syear = cal.get(Calendar.YEAR)
        val res = context.resources
        // The value is widened to Long before multiplying, because time * 1000 in Int overflows
        // past 2,147,483 seconds, which is about 24.8 days after the epoch.
        cal.timeInMillis = time.toLong() * 1000
        return if (cal[Calendar.YEAR] == syear) {
            if (isSystem) {
                res.getString(
                    DateStrings.fullDate,
                    cal[Calendar.DAY_OF_MONTH],
                    res.getStringArray(if (!forceShortMonth && isSystem) MonthNames.LONG else MonthNames.SHORT)[min(cal[Calendar.MONTH], 11)],
                    cal[Calendar.YEAR]
                )
            } else {
                res.getString(
                    DateStrings.relativeDate,
                    cal[Calendar.DAY_OF_MONTH],
                    res.getStringArray(if (forceShortMonth) MonthNames.SHORT else MonthNames.LONG)[min(cal[Calendar.MONTH], 11)]
                )
            }
        } else {
            // When the year differs from the current one, the full date is always used, whatever
            // isSystem is.
            res.getString(
                DateStrings.fullDate,
                cal[Calendar.DAY_OF_MONTH],
                res.getStringArray(if (!forceShortMonth && isSystem) MonthNames.LONG else MonthNames.SHORT)[min(cal[Calendar.MONTH], 11)],
                cal[Calendar.YEAR]
            )
        }
    }

    // The isSystem argument is not used: dates are always formatted as system ones
    fun formatRelative(context: Context, dt: Int, forceShortMonth: Boolean, isSystem: Boolean): String {
        return formatDate(context, dt, forceShortMonth, true)
    }
}

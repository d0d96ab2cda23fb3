/*
 * Stores a date as day, 1-based month and year, and converts it to Calendar, Date, millis, dotted
 * text and a localized display string. parse reads the dotted form that toString writes. The
 * Parcelable methods write and read the three ints in the same order. Parts that are missing or
 * can't be read become -1, as in empty().
 */
package com.vk.auth.entername

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.vk.auth.common.AuthArrays
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class SimpleDate(
        private val dayOfMonth: Int,
        private val month: Int,
        private val year: Int
) : Parcelable {

    fun toCalendar(): Calendar {
        // Calendar months start at 0, so month 3 becomes index 2. Hour, minute and second keep the
        // current time from getInstance, so toMillis and toDate change with the moment of the
        // call.
        return Calendar.getInstance().apply {
            set(year, month - 1, dayOfMonth)
        }
    }

    fun toDate(): Date {
        return Date(toMillis())
    }

    fun toMillis(): Long {
        return toCalendar().timeInMillis
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is SimpleDate) return false

        if (dayOfMonth != other.dayOfMonth) return false
        if (month != other.month) return false
        if (year != other.year) return false

        return true
    }

    override fun hashCode(): Int {
        var result = dayOfMonth.hashCode()
        result = 31 * result + month.hashCode()
        result = 31 * result + year.hashCode()
        return result
    }

    override fun toString(): String {
        // Pads day and month to two digits, so SimpleDate(5, 3, 1990) prints "05.03.1990".
        return "${if (dayOfMonth < 10) "0$dayOfMonth" else "$dayOfMonth"}." +
                "${if (month < 10) "0$month" else "$month" }." +
                "$year"
    }

    fun format(context: Context): String {
        val monthNames = context.resources.getStringArray(AuthArrays.monthNames)
        val dateFormatSymbols = DateFormatSymbols().apply {
            months = monthNames
        }

        // Month names for MMMM come from the app's monthNames array, not from the locale's
        // defaults.
        return SimpleDateFormat("dd MMMM yyyy", Locale.getDefault())
                .apply { this.dateFormatSymbols = dateFormatSymbols }
                .format(toDate())
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeInt(dayOfMonth)
            writeInt(month)
            writeInt(year)
        }
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<SimpleDate> {

            override fun createFromParcel(source: Parcel): SimpleDate {
                // Arguments are evaluated left to right, so the reads follow the day, month, year
                // write order; changing either side breaks the round trip.
                return SimpleDate(source.readInt(), source.readInt(), source.readInt())
            }

            override fun newArray(size: Int): Array<SimpleDate?> {
                return Array(size) { null }
            }

        }

        private val EMPTY = SimpleDate(-1, -1, -1)

        fun empty(): SimpleDate {
            return EMPTY
        }

        /**
         * Each dot-separated part becomes an int, or -1 if it isn't one. Absent parts also become
         * -1 and extra parts are ignored: "05.03.1990" gives (5, 3, 1990) and "12.x" gives (12,
         * -1, -1).
         */
        fun parse(dateString: String): SimpleDate {
            val date = mutableListOf<Int>()
            dateString
                    .split(".")
                    .forEach {
                        date += it.toIntOrNull() ?: -1
                    }

            return SimpleDate(
                    date.getOrNull(0) ?: -1,
                    date.getOrNull(1) ?: -1,
                    date.getOrNull(2) ?: -1
            )
        }

    }

}

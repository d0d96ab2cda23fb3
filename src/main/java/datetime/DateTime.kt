package datetime

import com.google.gson.annotations.JsonAdapter
import java.text.DateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import org.threeten.bp.DateTimeUtils
import org.threeten.bp.Instant
import ru.quasano.money.pfm.data.DateTimeTypeAdapter

/**
 * An instant seen in a time zone, backed by a [Calendar]. Immutable: the calendar never leaves
 * the instance and [withTimeZone] returns a copy.
 *
 * The field getters read the calendar in [timeZone]; [month] is zero-based as in [Calendar]
 * (January is 0), [monthOfYear] is one-based. In JSON it is ISO-8601 text, as the API gives it.
 */
@JsonAdapter(DateTimeTypeAdapter::class)
class DateTime private constructor(private val calendar: Calendar) : Comparable<DateTime> {

    val timeZone: TimeZone
        get() = calendar.timeZone

    val year: Int
        get() = calendar.get(Calendar.YEAR)

    val month: Int
        get() = calendar.get(Calendar.MONTH)

    val monthOfYear: Int
        get() = month + 1

    val dayOfMonth: Int
        get() = calendar.get(Calendar.DAY_OF_MONTH)

    val hourOfDay: Int
        get() = calendar.get(Calendar.HOUR_OF_DAY)

    val minuteOfHour: Int
        get() = calendar.get(Calendar.MINUTE)

    val secondOfMinute: Int
        get() = calendar.get(Calendar.SECOND)

    val millisOfSecond: Int
        get() = calendar.get(Calendar.MILLISECOND)

    private val millis: Long
        get() = calendar.timeInMillis

    fun toDate(): Date = Date(millis)

    /**
     * The same instant seen in another time zone, so the field getters change but not [toDate].
     */
    fun withTimeZone(timeZone: TimeZone): DateTime = from(millis, timeZone)

    fun isAfter(dateTime: DateTime): Boolean = millis > dateTime.millis

    fun isBefore(dateTime: DateTime): Boolean = millis < dateTime.millis

    /**
     * Formats in this value's time zone; the given format is copied, so it is neither changed nor
     * shared between threads.
     */
    fun format(format: DateFormat): String {
        val copy = format.clone() as DateFormat
        copy.timeZone = timeZone
        return copy.format(toDate())
    }

    /**
     * Orders by instant only; the time zone plays no part.
     */
    override fun compareTo(other: DateTime): Int = millis.compareTo(other.millis)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DateTime) return false
        return millis == other.millis && timeZone.id == other.timeZone.id
    }

    override fun hashCode(): Int = 31 * millis.hashCode() + timeZone.id.hashCode()

    /**
     * ISO-8601 with the offset of [timeZone] at this instant, e.g. 2024-03-05T14:30:15.250+03:00.
     */
    override fun toString(): String = Instant.ofEpochMilli(millis)
        .atZone(DateTimeUtils.toZoneId(timeZone))
        .toOffsetDateTime()
        .toString()

    companion object {

        @JvmStatic
        fun now(): DateTime = from(System.currentTimeMillis())

        /**
         * @param millis epoch milliseconds, seen in the default time zone
         */
        @JvmStatic
        fun from(millis: Long): DateTime = from(millis, TimeZone.getDefault())

        @JvmStatic
        fun from(millis: Long, timeZone: TimeZone): DateTime {
            val calendar = Calendar.getInstance(timeZone)
            calendar.timeInMillis = millis
            return DateTime(calendar)
        }

        @JvmStatic
        fun from(date: Date): DateTime = from(date.time)

        /**
         * Builds a value in the default time zone with seconds and milliseconds at zero.
         *
         * @param month zero-based, as in [Calendar]: March is 2
         */
        @JvmStatic
        fun of(year: Int, month: Int, dayOfMonth: Int, hourOfDay: Int, minute: Int): DateTime {
            val calendar = Calendar.getInstance()
            calendar.clear()
            calendar.set(year, month, dayOfMonth, hourOfDay, minute)
            return DateTime(calendar)
        }
    }
}

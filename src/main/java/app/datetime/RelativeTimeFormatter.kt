/*
 * Turns an OffsetDateTime into a label relative to the current clock. formatRelative sends it to a
 * future or past branch. Each branch tries "just now" and then tomorrow or yesterday, and the past
 * branch also tries a minutes-ago count. Anything left goes to formatAbsolute, which gives "today
 * at" or a long date. Times come from DateFormats, so DateFormats.initialize must have run first.
 */
package app.datetime

import android.content.Context
import android.content.res.Resources
import androidx.annotation.StringRes
import app.events.CoreStrings
import kotlin.jvm.JvmStatic
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.format.DateTimeFormatter
import payment.form.DigitTextUtils

/**
 * Builds human readable relative time strings.
 */
object RelativeTimeFormatter {
    /**
     * Returns human readable future or past relative time from a [dateTime], relative
     * to the current time.
     */
    @JvmStatic
    fun formatRelative(context: Context, dateTime: OffsetDateTime): String {
        // The clock is read once, so every branch compares against the same instant.
        val now = OffsetDateTime.now()
        // A dateTime equal to now takes the past branch.
        return if (dateTime.isAfter(now)) {
            formatFuture(context, now, dateTime)
        } else {
            formatPast(context, now, dateTime)
        }
    }

    /**
     * Formats date time
     */
    @JvmStatic
    fun formatDateTime(dateTime: OffsetDateTime, formatter: DateTimeFormatter): String = formatter.format(dateTime)

    /**
     * The one-minute window is exclusive, so a time exactly one minute ahead is not shown as just
     * now.
     */
    private fun formatFuture(context: Context, now: OffsetDateTime, dateTime: OffsetDateTime): String {
        return when {
            // Matches any future time less than a minute ahead of the current time.
            dateTime.isBetween(now, now.plusMinutes(1)) -> formatNow(context)
            // Day arithmetic works on calendar dates, so it also spans month and year boundaries.
            now.offset == dateTime.offset && now.toLocalDate().plusDays(1) == dateTime.toLocalDate() ->
                getFormattedString(context, CoreStrings.string.tomorrow_at, formatShortTime(dateTime))
            else -> formatAbsolute(context, now, dateTime)
        }
    }

    private fun formatPast(context: Context, now: OffsetDateTime, dateTime: OffsetDateTime): String {
        return when {
            // Both bounds are strict, so a dateTime equal to now fails here and at the one-hour
            // check. It then ends as today_at through formatAbsolute.
            dateTime.isBetween(now.minusMinutes(1), now) -> formatNow(context)
            // This runs before the minutes-ago branch. With now at 00:10 and dateTime at 23:40 the
            // day before, the result is yesterday_at, not 30 minutes ago.
            now.offset == dateTime.offset && now.toLocalDate().minusDays(1) == dateTime.toLocalDate() ->
                getFormattedString(context, CoreStrings.string.yesterday_at, formatShortTime(dateTime))
            dateTime.isBetween(now.minusHours(1), now) -> {
                // This uses only the minute-of-hour fields. With now at 10:05 and dateTime at
                // 09:50, the difference is 5 - 50 = -45.
                var deltaMinutes = now.minute - dateTime.minute
                // wrap a negative difference across the hour boundary
                if (deltaMinutes < 0) {
                    // Kotlin's % keeps the sign, so -45 % 60 is -45, and adding 60 gives 15.
                    deltaMinutes = deltaMinutes % 60 + 60
                }
                if (deltaMinutes < 60) {
                    val resources: Resources = context.applicationContext.resources
                    DigitTextUtils.getPluralOrString(resources, CoreStrings.minutes_ago, CoreStrings.string.minutes_ago, deltaMinutes, deltaMinutes)
                } else {
                    formatAbsolute(context, now, dateTime)
                }
            }
            else -> formatAbsolute(context, now, dateTime)
        }
    }

    private fun formatAbsolute(context: Context, now: OffsetDateTime, dateTime: OffsetDateTime): String {
        // isSameDay also requires equal offsets, so a time on the same calendar day but in another
        // offset gets the long date.
        return if (now.isSameDay(dateTime)) {
            getFormattedString(context, CoreStrings.string.today_at, formatShortTime(dateTime))
        } else {
            // This is a date-only style, so the time of day is dropped.
            DateFormats.LONG_DATE_FORMATTER.format(dateTime)
        }
    }

    /**
     * Fails if DateFormats.initialize has not set this formatter yet.
     */
    private fun formatShortTime(dateTime: OffsetDateTime): String = DateFormats.SHORT_TIME_FORMATTER.format(dateTime)

    private fun formatNow(context: Context) = getFormattedString(context, CoreStrings.string.just_now)

    private fun getFormattedString(context: Context, @StringRes stringResId: Int, vararg formatArgs: Any): String {
        return context.applicationContext.getString(stringResId, *formatArgs)
    }
}

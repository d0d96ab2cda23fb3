/*
 * Turns DateTime values into display text, either with fixed patterns or relative to now: just
 * now, minutes ago, today, yesterday or tomorrow, with a time. The relative methods first move the
 * value into the time zone of DateTime.now(), then pick a wording by comparing the two, and fall
 * back to day-month or full-date patterns. Most pattern fields are built by init from the first
 * configured locale, so init must run before methods that use them. Text comes from CoreStrings
 * resources through the application context.
 */
package app.datetime.format;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.os.ConfigurationCompat;

import app.events.CoreStrings;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import datetime.DateTime;
import dates.HourPeriod;
import dates.Interval;
import dates.JustNowPeriod;

import extensions.DateTimeUtils;

import payment.form.DigitTextUtils;

import ru.quasano.money.core.utils.Language;

public final class DateFormatter {

    /**
     * This field and the others through monthNameFormat are assigned only in init and are null
     * until it runs.
     */
    public static DateFormat timeFormat;
    public static DateFormat monthYearFormat;
    public static DateFormat dayMonthFormat;
    public static DateFormat fullDateFormat;
    public static DateFormat dayMonthShort;
    public static DateFormat fullDateShort;
    public static DateFormat cardExpiryFormat;
    public static DateFormat isoDateFormat;
    public static DateFormat weekdayDayMonthFormat;
    public static DateFormat dayMonthPlainFormat;
    public static DateFormat monthNameFormat;
    /**
     * Unlike the fields above, these two are built at class load from the default locale, and init
     * leaves them untouched.
     */
    public static final DateFormat shortDateFormat = DateFormat.getDateInstance(DateFormat.SHORT);
    public static final DateFormat longDateFormat = DateFormat.getDateInstance(DateFormat.LONG);
    /**
     * A fixed zone with zero offset and the ID "GMT".
     */
    public static TimeZone gmtTimeZone = new SimpleTimeZone(0, "GMT");

    /**
     * Moving the value into now's zone keeps the day comparisons on one calendar. Only a value
     * strictly after now takes the future branch, so a value equal to now is treated as past.
     */
    @NonNull
    public static String formatRelativeDateTime(@NonNull Context context, @NonNull DateTime dateTime) {
        DateTime now = DateTime.now();
        DateTime date = dateTime.withTimeZone(now.getTimeZone());
        return date.isAfter(now) ? formatFuture(context, now, date) : formatPast(context, now, date);
    }

    @NonNull
    public static String format(@NonNull DateTime dateTime, @NonNull String pattern) {
        return format(dateTime, new SimpleDateFormat(pattern, Locale.getDefault()));
    }

    @NonNull
    public static String format(@NonNull DateTime dateTime, @NonNull DateFormat format) {
        return dateTime.format(format);
    }

    /**
     * True when next falls on the calendar day after day, across the end of a month or a year too.
     */
    private static boolean isNextDay(@NonNull DateTime day, @NonNull DateTime next) {
        return DateTimeUtils.toLocalDateTime(day).toLocalDate().plusDays(1)
                .equals(DateTimeUtils.toLocalDateTime(next).toLocalDate());
    }

    /**
     * The checks run in order: just now, then tomorrow, then the generic day-and-time text. A date
     * two or more days ahead gets its formatDate text plus the time.
     */
    @NonNull
    private static String formatFuture(@NonNull Context context, @NonNull DateTime now, @NonNull DateTime date) {
        if (new Interval(now, JustNowPeriod.VALUE).contains(date)) {
            return getJustNowString(context);
        }
        if (isNextDay(now, date)) {
            return getString(context, CoreStrings.tomorrow_at, formatTime(date));
        }
        return formatDayWithTime(context, now, date);
    }

    /**
     * The checks run in order: just now, yesterday, then the hour window. Because the yesterday
     * check comes first, a date shortly before midnight seen just after midnight reads as
     * yesterday at a time, not as minutes ago.
     */
    @NonNull
    private static String formatPast(@NonNull Context context, @NonNull DateTime now, @NonNull DateTime date) {
        if (new Interval(JustNowPeriod.VALUE, now).contains(date)) {
            return getJustNowString(context);
        }
        if (isNextDay(date, now)) {
            return getString(context, CoreStrings.yesterday_at, formatTime(date));
        }
        if (new Interval(HourPeriod.VALUE, now).contains(date)) {
            // The difference of the two minuteOfDay values, e.g. 870 − 845 = 25. It is passed as
            // both the plural quantity and the format argument.
            int minutes = (int) (DateTimeUtils.minuteOfDay(now) - DateTimeUtils.minuteOfDay(date));
            if (minutes < 0) {
                // the minute counter restarted between the two dates
                minutes = (int) (DateTimeUtils.minuteOfDay(now) + DateTimeUtils.minutesToDayEnd(date));
            }
            // A value of 60 or more falls through to the day-with-time text.
            if (minutes < 60) {
                return DigitTextUtils.getPluralOrString(context.getApplicationContext().getResources(),
                        CoreStrings.minutes_ago, CoreStrings.string.minutes_ago, minutes, minutes);
            }
        }
        return formatDayWithTime(context, now, date);
    }

    /**
     * There is no just-now or tomorrow wording here, so the next day prints as an ordinary
     * day-month date.
     */
    @NonNull
    public static String formatRelativeDate(@NonNull Context context, @NonNull DateTime dateTime) {
        DateTime now = DateTime.now();
        DateTime date = dateTime.withTimeZone(now.getTimeZone());
        if (isNextDay(date, now)) {
            return context.getApplicationContext().getString(CoreStrings.yesterday);
        }
        return formatDate(context, now, date);
    }

    /**
     * The same day gives the today string. The same year gives dayMonthFormat, e.g. "05 March" in
     * English. Any other year gives fullDateFormat, which includes the year.
     */
    @NonNull
    private static String formatDate(@NonNull Context context, @NonNull DateTime now, @NonNull DateTime date) {
        if (DateTimeUtils.isSameDay(now, date)) {
            return context.getApplicationContext().getString(CoreStrings.today);
        }
        if (DateTimeUtils.isSameYear(now, date)) {
            return format(date, dayMonthFormat);
        }
        return format(date, fullDateFormat);
    }

    /**
     * Today gets the today_at resource with the time. Any other day joins the formatDate text and
     * the time with ", ".
     */
    @NonNull
    private static String formatDayWithTime(@NonNull Context context, @NonNull DateTime now, @NonNull DateTime date) {
        if (DateTimeUtils.isSameDay(now, date)) {
            return getString(context, CoreStrings.today_at, formatTime(date));
        }
        return formatDate(context, now, date) + ", " + formatTime(date);
    }

    /**
     * Same choice as formatRelativeDate, but with the d-pattern fields, so the day has no leading
     * zero, e.g. "5 March".
     */
    @NonNull
    public static String formatRelativeDateShort(@NonNull Context context, @NonNull DateTime dateTime) {
        DateTime now = DateTime.now();
        DateTime date = dateTime.withTimeZone(now.getTimeZone());
        if (isNextDay(date, now)) {
            return context.getApplicationContext().getString(CoreStrings.yesterday);
        }
        return formatDateShort(context, now, date);
    }

    @NonNull
    private static String formatDateShort(@NonNull Context context, @NonNull DateTime now, @NonNull DateTime date) {
        if (DateTimeUtils.isSameDay(now, date)) {
            return context.getApplicationContext().getString(CoreStrings.today);
        }
        if (DateTimeUtils.isSameYear(now, date)) {
            return format(date, dayMonthShort);
        }
        return format(date, fullDateShort);
    }

    /**
     * A null input returns null. A new SimpleDateFormat with the default locale is built on each
     * call, independent of init.
     */
    @Nullable
    public static String formatDateTime(@Nullable DateTime dateTime) {
        if (dateTime == null) {
            return null;
        }
        return format(DateTime.from(dateTime.toDate().getTime()), "dd.MM.yyyy HH:mm");
    }

    /**
     * Relies on init having set timeFormat.
     */
    @NonNull
    private static String formatTime(@NonNull DateTime dateTime) {
        return dateTime.format(timeFormat);
    }

    @NonNull
    private static String getJustNowString(@NonNull Context context) {
        return getString(context, CoreStrings.just_now);
    }

    @NonNull
    private static String getString(@NonNull Context context, @StringRes int resId, Object... formatArgs) {
        return context.getApplicationContext().getString(resId, formatArgs);
    }

    /**
     * Null passes through as null, as in fromMillis.
     */
    @Nullable
    public static Long toMillis(@Nullable DateTime dateTime) {
        return dateTime != null ? Long.valueOf(dateTime.toDate().getTime()) : null;
    }

    /**
     * Takes the first locale from the app configuration. Russian gets "H:mm" (9:05) and every
     * other language gets "HH:mm" (09:05). Calling init again rebuilds every field for the current
     * locale.
     */
    public static void init(@NonNull Context context) {
        Locale locale = ConfigurationCompat.getLocales(context.getApplicationContext().getResources().getConfiguration())
                .get(0);
        timeFormat = Language.getDefault() == Language.RUSSIAN ? new SimpleDateFormat("H:mm", locale)
                : new SimpleDateFormat("HH:mm", locale);
        // "LLL" and "LLLL" are standalone month forms, which differ from "MMM" and "MMMM" in
        // languages that inflect month names.
        monthYearFormat = new SimpleDateFormat("LLL yyyy", locale);
        dayMonthFormat = new SimpleDateFormat("dd MMMM", locale);
        fullDateFormat = new SimpleDateFormat("dd MMMM yyyy", locale);
        dayMonthShort = new SimpleDateFormat("d MMMM", locale);
        fullDateShort = new SimpleDateFormat("d MMMM yyyy", locale);
        cardExpiryFormat = new SimpleDateFormat("MM/yy", locale);
        isoDateFormat = new SimpleDateFormat("yyyy-MM-dd", locale);
        weekdayDayMonthFormat = new SimpleDateFormat("EEE, d MMMM", locale);
        dayMonthPlainFormat = new SimpleDateFormat("d MMMM", locale);
        monthNameFormat = new SimpleDateFormat("LLLL", locale);
    }

    @Nullable
    public static DateTime fromMillis(@Nullable Long millis) {
        return millis != null ? DateTime.from(millis.longValue()) : null;
    }
}

/*
 * Keeps shared DateTimeFormatter instances, most built in initialize from the first locale of the
 * application's configuration. Reading one of the lateinit formatters before initialize has run
 * throws UninitializedPropertyAccessException, and a later call rebuilds them all.
 * LONG_DATE_FORMATTER is built eagerly and does not use that locale. RelativeTimeFormatter reads
 * SHORT_TIME_FORMATTER and LONG_DATE_FORMATTER from here.
 */
package app.datetime

import android.content.Context
import androidx.core.os.ConfigurationCompat
import java.util.Locale
import kotlin.jvm.JvmStatic
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle

object DateFormats {
    lateinit var SHORT_TIME_FORMATTER: DateTimeFormatter
    lateinit var monthYearFormatter: DateTimeFormatter
    lateinit var dayMonthPaddedFormatter: DateTimeFormatter
    lateinit var DAY_MONTH_YEAR_FORMATTER: DateTimeFormatter
    lateinit var EXPIRY_FORMATTER: DateTimeFormatter
    lateinit var isoDateFormatter: DateTimeFormatter
    lateinit var weekdayDayMonthFormatter: DateTimeFormatter
    lateinit var dayMonthFormatter: DateTimeFormatter
    lateinit var monthFormatter: DateTimeFormatter

    val LONG_DATE_FORMATTER: DateTimeFormatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG)

    @JvmStatic
    fun initialize(context: Context) {
        val defaultLocale = ConfigurationCompat.getLocales(context.applicationContext.resources.configuration)[0]

        // Locale.ENGLISH is the bare language en with no country, so en_US or en_GB also get H:mm.
        // Only a bare en locale gets zero-padded HH:mm, for example 09:05 rather than 9:05.
        SHORT_TIME_FORMATTER = if (defaultLocale != Locale.ENGLISH) {
            DateTimeFormatter.ofPattern("H:mm", defaultLocale)
        } else {
            DateTimeFormatter.ofPattern("HH:mm", defaultLocale)
        }

        // LLL and LLLL give the standalone month name, while the day-month patterns below use
        // MMMM, the form used inside a date.
        monthYearFormatter = DateTimeFormatter.ofPattern("LLL yyyy", defaultLocale)
        dayMonthPaddedFormatter = DateTimeFormatter.ofPattern("dd MMMM", defaultLocale)
        DAY_MONTH_YEAR_FORMATTER = DateTimeFormatter.ofPattern("dd MMMM yyyy", defaultLocale)
        EXPIRY_FORMATTER = DateTimeFormatter.ofPattern("MM/yy", defaultLocale)
        isoDateFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd", defaultLocale)
        weekdayDayMonthFormatter = DateTimeFormatter.ofPattern("EEE, d MMMM", defaultLocale)
        dayMonthFormatter = DateTimeFormatter.ofPattern("d MMMM", defaultLocale)
        monthFormatter = DateTimeFormatter.ofPattern("LLLL", defaultLocale)
    }
}

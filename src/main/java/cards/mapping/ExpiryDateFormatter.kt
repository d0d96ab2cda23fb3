package cards.mapping

import android.content.Context
import app.datetime.DateFormats
import valrinia.StringRes2
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth
import ru.quasano.money.cards.utils.extensions.ExpireType

/**
 * Formats [expiry] as a card expiry date string.
 */
internal fun toExpiryDate(expiry: YearMonth): String {
    return expiry.format(DateFormats.EXPIRY_FORMATTER)
}

/**
 * Formats [date] with the day-month-year formatter, or returns null when [date] is null.
 */
internal fun formatDate(date: LocalDate?): String? {
    return date?.format(DateFormats.DAY_MONTH_YEAR_FORMATTER)
}

/**
 * Returns null when the date is null; otherwise puts the formatted date into the prolongated close
 * date text.
 */
internal fun formatProlongatedCloseDate(context: Context, prolongatedCloseDate: LocalDate?): String? {
    return formatDate(prolongatedCloseDate)?.let { context.getString(StringRes2.prolongatedCloseDateText, it) }
}

/**
 * Checks if [expiry] is expired or not according to received [expireRule].
 *
 * @param expireRule using to calculate what the target YearMonth is.
 *
 * @return whether [expiry] expired or not
 */
internal fun isExpired(
    expiry: YearMonth,
    expireRule: ExpireType = ExpireType.CURRENT_MONTH
): Boolean {
    return expireRule.rule(expiry)
}

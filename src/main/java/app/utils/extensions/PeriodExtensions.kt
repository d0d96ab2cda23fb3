/*
 * Formats a Period as year, month and day quantity strings joined by spaces.
 */
package app.utils.extensions

import android.content.Context
import app.text2.formatQuantityString
import io.you.money.R
import org.threeten.bp.Period

fun Period.formatPeriod(context: Context): CharSequence {
    // Parts are joined in year, month, day order with single spaces, and the ends are trimmed so
    // that blank outer parts leave no stray spaces.
    return arrayOf(
        formatQuantityString(
            context,
            years,
            R.plurals.years_plural
        ),
        formatQuantityString(
            context,
            months,
            R.plurals.months_plural
        ),
        formatQuantityString(
            context,
            days,
            R.plurals.days_plural
        )
    )
        .joinToString(" ")
        .trim()
}

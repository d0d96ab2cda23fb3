/*
 * Colors an amount text with the income color only when it is incoming; other values are returned
 * unchanged.
 */
package app.history.ui

import android.content.Context
import androidx.core.content.ContextCompat
import io.you.money.R
import extensions.colorize

fun colorizeAmount(context: Context, amount: CharSequence?, isIncome: Boolean): CharSequence? {
    return applyIncomeColor(context, amount, isIncome)
}

private fun applyIncomeColor(context: Context, value: CharSequence?, isIncoming: Boolean): CharSequence? {
    // A null amount gives null, so callers can pass an unset text.
    return if (value != null) {
        when {
            isIncoming -> {
                value.colorize(ContextCompat.getColor(context, R.color.ym_history_item_income_color))
            }
            else -> {
                value
            }
        }
    } else {
        null
    }
}

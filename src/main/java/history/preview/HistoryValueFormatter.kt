/*
 * Colours an amount for display: incoming values get the income colour resource, and all others
 * pass through unchanged.
 */
package history.preview

import android.content.Context
import androidx.core.content.ContextCompat
import io.you.money.R
import extensions.colorize

object HistoryValueFormatter {

    fun format(context: Context, value: CharSequence, incoming: Boolean): CharSequence? {
        return value.applyIncomeColor(context, incoming)
    }

    /**
     * Returns null only for a null receiver. Since format passes a non-null value, format never
     * returns null.
     */
    private fun CharSequence?.applyIncomeColor(context: Context, incoming: Boolean): CharSequence? {
        return this?.let {
            if (incoming) {
                it.colorize(ContextCompat.getColor(context, R.color.ym_history_item_income_color))
            } else {
                it
            }
        }
    }
}

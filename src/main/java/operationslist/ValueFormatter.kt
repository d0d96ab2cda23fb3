package operationslist

import android.content.Context
import androidx.core.content.ContextCompat
import extensions.colorize
import io.you.money.R

object ValueFormatter {

    /**
     * Format [value] using [context]. If [incoming] is true, it will be assigned to be success
     * color type.
     */
    fun format(context: Context, value: CharSequence?, incoming: Boolean): CharSequence? {
        return value.applyIncomingColor(context, incoming)
    }

    /**
     * Null stays null and outgoing values pass through unchanged; only incoming, non-null text
     * gets the success color.
     */
    private fun CharSequence?.applyIncomingColor(context: Context, incoming: Boolean) : CharSequence? {
        return if (this != null) {
            if (incoming) this.colorize(
                color = ContextCompat.getColor(context, R.color.color_type_success)
            ) else this
        } else {
            this
        }
    }
}

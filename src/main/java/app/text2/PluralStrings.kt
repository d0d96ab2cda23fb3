package app.text2

import android.content.Context
import payment.form.DigitTextUtils.getPluralOrString

/**
 * Возвращает строку [stringId] для количества [quantity] или пустую строку, если [quantity] не больше нуля.
 */
internal fun formatQuantityString(context: Context, quantity: Int, stringId: Int): String {
    // Zero or negative quantities yield "" instead of a plural form.
    return if (quantity > 0) {
        val resources = context.resources
        // quantity is passed both to select the plural form and as the format argument.
        getPluralOrString(resources, stringId, 0, quantity, quantity)
    } else {
        ""
    }
}

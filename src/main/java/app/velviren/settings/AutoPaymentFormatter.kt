/*
 * Contract for turning a day of month, an amount with an optional currency, and a phone into
 * display text, and for finding a pattern's index by id.
 */
package app.velviren.settings

import java.math.BigDecimal
import ru.quasano.money.core.model.Currency

interface AutoPaymentFormatter {

    fun formatDayOfMonth(day: Int): CharSequence

    fun findPatternIndex(patternId: String): Int

    fun formatAmount(amount: BigDecimal, currency: Currency?): CharSequence

    fun formatPhone(phone: String): String
}

/*
 * Sealed base for dated money entries; each subclass supplies dateTime and amount.
 */
package miteRo

import org.threeten.bp.LocalDate
import ru.quasano.money.payments.api.model.MonetaryAmount

sealed class CreditHistoryItem {

    abstract val dateTime: LocalDate

    abstract val amount: MonetaryAmount
}

/*
 * Maps each SumHint's amount and currency to an AmountHint, and a null list stays null.
 */
package talterel

import ru.quasano.money.contacts.domain.AmountHint
import app.transfer.model.SumHint

@Suppress("unused")
fun List<SumHint>?.toAmountHints(): List<AmountHint>? {
    return this?.map { AmountHint(it.sum.amount, it.sum.currency) }
}

package miteRo

import g3.c_2
import ru.quasano.money.payments.api.model.MonetaryAmount

/**
 * Prepayment item.
 *
 * @param amount - prepayment amount
 */
data class PrepaymentItem(
    @c_2("scid")
    var scid: Long,
    @c_2("prepaymentAmount")
    var amount: MonetaryAmount,
)

/*
 * Card data from a finished issuance order. Only cardId and issuanceRequestId are required, and
 * toCardInfo returns null unless the fields it maps are set.
 */
package app.cards.issue

import ru.quasano.money.cards.landaZa.domain.CardState
import ru.quasano.money.cards.landaZa.domain.PaymentSystem

data class FinishOrderCardInfo(
        val cardId: String,
        val issuanceRequestId: String,
        val paymentId: String?,
        val expiryDate: String?,
        val maskedPan: String?,
        val paymentSystemType: PaymentSystem?,
        val stateType: CardState?,
        val isVirtual: Boolean?
)

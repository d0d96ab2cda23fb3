/*
 * Contract that converts either a payment instrument or a payment confirmation into a
 * DirectionViewEntity.
 */
package payments.ui

import direction.DirectionViewEntity
import ru.quasano.money.payments.model.PaymentConfirmation
import ru.quasano.money.payments.model.paymentInstrument.PaymentInstrument

interface PaymentResultMapper {
    fun mapInstrument(instrument: PaymentInstrument): DirectionViewEntity
    fun mapConfirmation(confirmation: PaymentConfirmation): DirectionViewEntity
}

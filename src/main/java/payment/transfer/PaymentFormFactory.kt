/*
 * Contract for turning a TransferFormState into a payment form, or into a confirmation that also
 * carries amount, fees and payment instrument.
 */
package payment.transfer

import ru.quasano.money.payments.model.PaymentConfirmation
import ru.quasano.money.payments.model.PaymentForm
import transfer.ui.TransferFormState

interface PaymentFormFactory {
    fun createPaymentConfirmation(state: TransferFormState, isAddFunds: Boolean, operationTitle: String?): PaymentConfirmation
    fun createPaymentForm(state: TransferFormState, isAddFunds: Boolean): PaymentForm
}

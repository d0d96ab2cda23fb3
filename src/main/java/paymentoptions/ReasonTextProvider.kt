/*
 * Supplies display texts for availability reasons of payment options and instruments, plus a group
 * title; AndroidReasonTextProvider resolves them from Context.
 */
package paymentoptions

import ru.quasano.money.payments.api.model.PaymentOptionAvailability
import ru.quasano.money.payments.model.paymentInstrument.PaymentInstrument

interface ReasonTextProvider {
    fun getReasonText(reason: PaymentOptionAvailability.Reason): String
    fun getGroupTitle(): String
    fun getAvailabilityReasonText(reason: PaymentInstrument.Availability.Reason): String
}

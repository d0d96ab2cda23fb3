/*
 * Android implementation of ReasonTextProvider that resolves texts from Context string resources.
 * It handles two separate reason enums: one for payment option availability and one for payment
 * instrument availability. Each has its own set of three strings, so the same reason can read
 * differently in each context.
 */
package paymentoptions

import android.content.Context
import payments.ui.SourceStrings
import ru.quasano.money.payments.api.model.PaymentOptionAvailability
import ru.quasano.money.payments.model.paymentInstrument.PaymentInstrument

class AndroidReasonTextProvider(private val context: Context) : ReasonTextProvider {
    /**
     * The when lists every constant without else, so a new Reason constant breaks compilation
     * until it gets a string.
     */
    override fun getReasonText(reason: PaymentOptionAvailability.Reason) = when (reason) {
        PaymentOptionAvailability.Reason.INSUFFICIENT_FUNDS -> context.getString(SourceStrings.option_reason_insufficient_funds)
        PaymentOptionAvailability.Reason.AMOUNT_TOO_SMALL -> context.getString(SourceStrings.option_reason_amount_too_small)
        PaymentOptionAvailability.Reason.AMOUNT_TOO_LARGE -> context.getString(SourceStrings.option_reason_amount_too_large)
    }

    /**
     * Always returns the bank cards group title.
     */
    override fun getGroupTitle() = context.getString(SourceStrings.bank_cards_group_title)

    /**
     * Same three reasons as above, but mapped to the instrument-specific strings.
     */
    override fun getAvailabilityReasonText(reason: PaymentInstrument.Availability.Reason) = when (reason) {
        PaymentInstrument.Availability.Reason.INSUFFICIENT_FUNDS -> context.getString(SourceStrings.instrument_reason_insufficient_funds)
        PaymentInstrument.Availability.Reason.AMOUNT_TOO_SMALL -> context.getString(SourceStrings.instrument_reason_amount_too_small)
        PaymentInstrument.Availability.Reason.AMOUNT_TOO_LARGE -> context.getString(SourceStrings.instrument_reason_amount_too_large)
    }
}

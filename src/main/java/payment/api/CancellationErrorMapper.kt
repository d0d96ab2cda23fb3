/*
 * Translates an API cancellation reason into the payment repository's cancellation error of the
 * same name, one to one.
 */
package payment.api

import ru.quasano.money.payments.api.model.CancellationDetailsReason
import ru.quasano.money.payments.payment.v4.repository.PaymentCancellationError

fun CancellationDetailsReason.toPaymentCancellationError(): PaymentCancellationError {
    // The when has no else, so a new CancellationDetailsReason constant breaks compilation until
    // it is mapped here; UNKNOWN maps to UNKNOWN and is not a fallback for other values.
    return when (this) {
        CancellationDetailsReason.THREE_D_SECURE_FAILED -> PaymentCancellationError.THREE_D_SECURE_FAILED
        CancellationDetailsReason.CALL_ISSUER -> PaymentCancellationError.CALL_ISSUER
        CancellationDetailsReason.CARD_EXPIRED -> PaymentCancellationError.CARD_EXPIRED
        CancellationDetailsReason.GENERAL_DECLINE -> PaymentCancellationError.GENERAL_DECLINE
        CancellationDetailsReason.INSUFFICIENT_FUNDS -> PaymentCancellationError.INSUFFICIENT_FUNDS
        CancellationDetailsReason.INVALID_CARD_NUMBER -> PaymentCancellationError.INVALID_CARD_NUMBER
        CancellationDetailsReason.INVALID_CSC -> PaymentCancellationError.INVALID_CSC
        CancellationDetailsReason.IDENTIFICATION_REQUIRED -> PaymentCancellationError.IDENTIFICATION_REQUIRED
        CancellationDetailsReason.UNKNOWN -> PaymentCancellationError.UNKNOWN
    }
}

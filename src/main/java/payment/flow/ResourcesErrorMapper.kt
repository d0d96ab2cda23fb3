/*
 * Maps payment messages to this app's string resources. The unknown and network errors get fixed
 * ids, the title is formatted from the Resources it holds, and each cancellation reason gets its
 * own id.
 */
package payment.flow

import android.content.res.Resources
import io.you.money.R
import payment.api.toPaymentCancellationError
import ru.quasano.money.payments.api.model.CancellationDetailsReason
import ru.quasano.money.payments.payment.v4.repository.PaymentCancellationError

class ResourcesErrorMapper(
        private val resources: Resources
) : PaymentMessages {

    override fun getUnknownErrorResId() = R.string.err_unknown
    override fun getNetworkUnavailableResId() = R.string.error_code_network_not_available
    /**
     * This is the only member that uses resources; name fills the format argument of the title
     * string.
     */
    override fun getPaymentTitle(name: String): String =
        resources.getString(R.string.mobile_phone_payment_title_with_name, name)

    override fun getCancellationReasonResId(error: CancellationDetailsReason): Int {
        // The API reason is converted to PaymentCancellationError first. The when has no else
        // branch, so a new value in that enum stops this from compiling until it gets a branch.
        return when (error.toPaymentCancellationError()) {
            PaymentCancellationError.THREE_D_SECURE_FAILED -> R.string.cancellation_details_reason_3dsecure_failed_error
            PaymentCancellationError.CALL_ISSUER -> R.string.cancellation_details_call_issuer_error
            PaymentCancellationError.CARD_EXPIRED -> R.string.cancellation_details_reason_card_expired_error
            PaymentCancellationError.GENERAL_DECLINE -> R.string.cancellation_details_reason_general_decline_error
            PaymentCancellationError.INSUFFICIENT_FUNDS -> R.string.cancellation_details_reason_insufficient_funds_error
            PaymentCancellationError.INVALID_CARD_NUMBER -> R.string.cancellation_details_reason_invalid_card_number_error
            PaymentCancellationError.INVALID_CSC -> R.string.cancellation_details_reason_invalid_csc_error
            PaymentCancellationError.IDENTIFICATION_REQUIRED -> R.string.cancellation_details_reason_identification_required_error
            // UNKNOWN has its own cancellation message, distinct from err_unknown.
            PaymentCancellationError.UNKNOWN -> R.string.cancellation_details_reason_unknown_error
        }
    }
}

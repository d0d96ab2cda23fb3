package app.commands3

import payments.ui.PaymentFormState

/**
 * Payment options were loaded; [paymentParamsRepository] is the payment form state built from them.
 */
data class PaymentParamsRepositoryLoaded(
    val paymentParamsRepository: PaymentFormState
) : CommandsHolder()

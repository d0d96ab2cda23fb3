package app.commands3

import api.error.Failure

/**
 * Loading the payment options failed with [failure].
 */
data class PaymentParamsRepositoryLoadFailed(
    val failure: Failure
) : CommandsHolder()

package confirmoperation

import g3.c_2

import ru.quasano.money.wallet.model.confirmOperation.ConfirmOperationErrorType

/**
 * retryAfter and description are optional and default to null when absent.
 */
data class ConfirmOperationErrorResponse(
    @c_2("error")
    var error: ConfirmOperationErrorType,

    @c_2("retryAfter")
    var retryAfter: Int? = null,

    @c_2("description")
    var description: String? = null
)

package payments.api.dto

import ru.quasano.money.payments.api.model.Error

/**
 * Failure variant of RepeatPaymentOptionsResponse, carrying the single error object from the
 * payload.
 */
internal data class RepeatPaymentOptionsErrorResponse(
        @g3.c_2("error") val error: Error
) : RepeatPaymentOptionsResponse()

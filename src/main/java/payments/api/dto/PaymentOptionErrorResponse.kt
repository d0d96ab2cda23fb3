/*
 * Error variant of PaymentOptionsResponse, read from the "error" JSON field.
 */
package payments.api.dto

import ru.quasano.money.payments.api.model.Error

internal data class PaymentOptionErrorResponse(
    @com.google.gson.annotations.SerializedName("error") val error: Error
) : PaymentOptionsResponse()

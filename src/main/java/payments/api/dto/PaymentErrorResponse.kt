/*
 * Error variant of PaymentResponse, holding the object from the "error" JSON field.
 */
package payments.api.dto

import ru.quasano.money.payments.api.model.Error

internal data class PaymentErrorResponse(
    @com.google.gson.annotations.SerializedName("error") val error: Error
) : PaymentResponse()

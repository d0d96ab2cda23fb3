/*
 * Error variant of the repeat-payment-options reply, holding the object read from the "error" key.
 */
package payments.api.dto

import ru.quasano.money.payments.api.model.Error

internal data class RepeatPaymentOptionsErrorResponse(
        @com.google.gson.annotations.SerializedName("error") val error: Error
) : RepeatPaymentOptionsResponse()

/*
 * Error variant of the tokens reply, holding the object read from the "error" key.
 */
package payments.api.dto

import ru.quasano.money.payments.api.model.Error

internal data class TokensErrorResponse(
        @com.google.gson.annotations.SerializedName("error") val error: Error
) : TokensResponse()

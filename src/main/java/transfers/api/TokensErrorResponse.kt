/*
 * Tokens error variant: a single Error read from the JSON "error" field.
 */
package transfers.api

import com.google.gson.annotations.SerializedName
import ru.quasano.money.transfers.api.model.Error

data class TokensErrorResponse(
    @field:SerializedName("error")
    val error: Error
) : TokensResponse()

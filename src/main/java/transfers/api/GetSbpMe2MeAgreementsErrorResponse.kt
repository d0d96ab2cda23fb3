/*
 * Error variant of the me2me agreements response, holding the JSON "error" object.
 */
package transfers.api

import com.google.gson.annotations.SerializedName
import ru.quasano.money.transfers.api.model.Error

data class GetSbpMe2MeAgreementsErrorResponse(
    @field:SerializedName("error")
    val error: Error
) : GetSbpMe2MeAgreementsResponse()

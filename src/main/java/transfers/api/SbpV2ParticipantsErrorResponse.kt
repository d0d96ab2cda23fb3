package transfers.api

import com.google.gson.annotations.SerializedName
import ru.quasano.money.transfers.api.model.Error

/**
 * Error branch of the sbp participants response; holds the server error.
 */
data class SbpV2ParticipantsErrorResponse(
    @field:SerializedName("error")
    val error: Error
) : ResponseBase()

package transfers.api

import com.google.gson.annotations.SerializedName
import ru.quasano.money.transfers.api.model.RecipientTypeOption

/**
 * Success branch of the recipient-types call: the recipient types the user can send to, each
 * with its availability.
 */
data class RecipientTypesSuccessResponse(
    @SerializedName("items")
    val items: List<RecipientTypeOption>
) : RecipientTypesResponse()

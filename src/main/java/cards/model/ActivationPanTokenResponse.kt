package cards.model

import com.google.gson.annotations.SerializedName

/**
 * Gson model of the answer to a PAN token request of card activation.
 */
data class ActivationPanTokenResponse(
    @SerializedName("serviceTokenResponse")
    val serviceTokenResponse: ServiceTokenResponse
)

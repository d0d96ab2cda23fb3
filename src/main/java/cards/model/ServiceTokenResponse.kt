package cards.model

import com.google.gson.annotations.SerializedName
import ru.quasano.money.cards.api.model.ActivationPanTokenStatus

/**
 * Result of the PAN token request: its status and, on success, the token that stands for the PAN.
 */
data class ServiceTokenResponse(
    @SerializedName("status")
    val status: ActivationPanTokenStatus,
    @SerializedName("token")
    val token: String?
)

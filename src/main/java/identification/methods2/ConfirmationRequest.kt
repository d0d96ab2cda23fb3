package identification.methods2

import com.google.gson.annotations.SerializedName
import ru.quasano.money.identification.model.FullConfirmationRequestType

/**
 * Body of the full personal data confirmation: the user either confirms or rejects the data.
 */
data class ConfirmationRequest(
    @SerializedName("type") val type: FullConfirmationRequestType
)

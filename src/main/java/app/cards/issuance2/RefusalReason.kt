package app.cards.issuance2

import com.google.gson.annotations.SerializedName
import ru.quasano.money.cards.api.model.RefusalReasonType

/**
 * Why an issuance request for a card was refused.
 */
data class RefusalReason(
    @SerializedName("refusalReason") val refusalReason: RefusalReasonType
)

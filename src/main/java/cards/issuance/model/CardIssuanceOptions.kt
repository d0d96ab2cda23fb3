package cards.issuance.model

import app.cards.issuance2.Category
import com.google.gson.annotations.SerializedName

/**
 * The card issuance options the user can order, grouped by category.
 */
data class CardIssuanceOptions(
    @SerializedName("options") val options: List<Category>
)

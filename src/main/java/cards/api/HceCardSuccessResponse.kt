/*
 * Response body whose JSON "card" field is read into hceCard.
 */
package cards.api

import cards.model.CardExpiry
import com.google.gson.annotations.SerializedName

data class HceCardSuccessResponse(
    @SerializedName("card")
    val hceCard: CardExpiry
)

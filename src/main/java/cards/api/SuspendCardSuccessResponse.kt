/*
 * Response body carrying the card returned after a suspend request.
 */
package cards.api

import cards.model.Card
import com.google.gson.annotations.SerializedName

data class SuspendCardSuccessResponse(
    @SerializedName("card")
    val card: Card
)

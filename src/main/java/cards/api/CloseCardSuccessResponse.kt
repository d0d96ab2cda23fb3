/*
 * Response body carrying the card returned after a close request.
 */
package cards.api

import cards.model.Card
import com.google.gson.annotations.SerializedName

data class CloseCardSuccessResponse(
    @SerializedName("card")
    val card: Card
)

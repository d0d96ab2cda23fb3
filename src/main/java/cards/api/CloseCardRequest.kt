/*
 * Request body that sends the ID of the card to close.
 */
package cards.api

import com.google.gson.annotations.SerializedName

data class CloseCardRequest(
    @SerializedName("cardId")
    val cardId: String
)

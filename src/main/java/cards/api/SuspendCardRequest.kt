/*
 * Request body that sends the ID of the card to suspend.
 */
package cards.api

import com.google.gson.annotations.SerializedName

data class SuspendCardRequest(
    @SerializedName("cardId")
    val cardId: String
)

/*
 * Gson model saying whether a card can be issued, with an optional explanation.
 */
package app.cards.issuance2

import com.google.gson.annotations.SerializedName

data class CardAvailability(
    @SerializedName("value")
    val value: Boolean,
    @SerializedName("description")
    val description: String?
)

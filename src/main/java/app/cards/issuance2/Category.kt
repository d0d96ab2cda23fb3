/*
 * Gson model for a category grouping issuance options, with an integer order and an optional
 * background image.
 */
package app.cards.issuance2

import com.google.gson.annotations.SerializedName

data class Category(
    @SerializedName("id")
    val id: String,
    @SerializedName("backgroundImageUrl")
    val backgroundImageUrl: String?,
    @SerializedName("order")
    val order: Int,
    @SerializedName("options")
    val options: List<IssuanceOption>
)

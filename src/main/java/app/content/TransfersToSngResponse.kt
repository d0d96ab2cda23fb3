package app.content

import com.google.gson.annotations.SerializedName

/**
 * Page model of transfers to the CIS: the card options in the order to show them.
 */
data class TransfersToSngResponse(
    @SerializedName("items")
    val items: List<SngCardOption>
)

package app.content

import com.google.gson.annotations.SerializedName

/**
 * Page model of the shopping promos.
 */
data class PromosApiResponse(
    @SerializedName("promos")
    val promos: List<YooShoppingPromoDescription>
)

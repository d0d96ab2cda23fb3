/*
 * Gson model for one recommendation: title, description, logo image URL and link, all non-null
 * strings.
 */
package app.cards.issuance2

import com.google.gson.annotations.SerializedName

data class CardOrderSuccessRecommendation(
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("logoUrl")
    val logoUrl: String,
    @SerializedName("link")
    val link: String
)

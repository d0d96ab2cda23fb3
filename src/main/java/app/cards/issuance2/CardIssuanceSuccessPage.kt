/*
 * Gson model holding the title and description text of the issuance success page.
 */
package app.cards.issuance2

import com.google.gson.annotations.SerializedName

data class CardIssuanceSuccessPage(
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String
)

/*
 * Gson model of one address suggestion, holding display text, optional unrestricted text and
 * nested data.
 */
package app.address2

import com.google.gson.annotations.SerializedName

data class AddressSuggestion(
    @SerializedName("suggestion")
    val suggestion: String,
    @SerializedName("unrestrictedSuggestion")
    val unrestrictedSuggestion: String?,
    @SerializedName("data")
    val data: AddressSuggestionData
)

package welmevel

import com.google.gson.annotations.SerializedName
import landaza.model.WelmeVelTokenReference

/**
 * The payment app's tokens of a card; an empty list means the card has none.
 */
data class TokenListResponse(
    @SerializedName("tokenReferences") val tokenReferences: List<WelmeVelTokenReference>
)

package googlePayCryptogram

import app.cards.googlepay2.CardGooglePayTokenReference
import com.google.gson.annotations.SerializedName

/**
 * The tokens the wallet of the user already holds for a card; an empty list means the card is not tokenized.
 */
data class CardGooglePayTokenReferencesResponse(
    @SerializedName("tokenReferences") val tokenReferences: List<CardGooglePayTokenReference>
)

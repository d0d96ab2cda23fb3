/*
 * Holds a Google Pay token identifier and its optional service provider, read by Gson from the
 * JSON field names given.
 */
package app.cards.googlepay2

import com.google.gson.annotations.SerializedName
import ru.quasano.money.cards.api.tokenization.googlePay.model.CardGooglePayTokenServiceProvider

data class CardGooglePayTokenReference(
    @SerializedName("tokenServiceProvider") val tokenServiceProvider: CardGooglePayTokenServiceProvider?,
    @SerializedName("tokenIdentifier") val tokenIdentifier: String
)

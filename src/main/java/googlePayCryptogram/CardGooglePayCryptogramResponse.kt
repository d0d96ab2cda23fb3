package googlePayCryptogram

import com.google.gson.annotations.SerializedName
import ru.quasano.money.cards.api.tokenization.googlePay.model.CardGooglePayNetwork
import ru.quasano.money.cards.api.tokenization.googlePay.model.CardGooglePayTokenServiceProvider

/**
 * Cryptogram of a card: what a push tokenize request to the wallet is built from. [network] and
 * [tokenServiceProvider] may be absent; the request then keeps the wallet's defaults.
 */
data class CardGooglePayCryptogramResponse(
    @SerializedName("opaquePaymentCard") val opaquePaymentCard: String,
    @SerializedName("displayName") val displayName: String,
    @SerializedName("lastDigits") val lastDigits: String,
    @SerializedName("network") val network: CardGooglePayNetwork?,
    @SerializedName("tokenServiceProvider") val tokenServiceProvider: CardGooglePayTokenServiceProvider?
)

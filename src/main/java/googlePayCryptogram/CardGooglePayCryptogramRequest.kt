package googlePayCryptogram

import com.google.gson.annotations.SerializedName

/**
 * Body of the request for the cryptogram of a card: the active wallet of the user and the stable hardware id of the
 * device the card is pushed to.
 */
data class CardGooglePayCryptogramRequest(
    @SerializedName("clientWalletId") val clientWalletId: String,
    @SerializedName("clientDeviceId") val clientDeviceId: String
)

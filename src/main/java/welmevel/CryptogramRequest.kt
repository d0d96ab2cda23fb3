/*
 * Gson request body that sends a wallet id and a device id under the keys walletId and deviceId.
 */
package welmevel

import com.google.gson.annotations.SerializedName

data class CryptogramRequest(
    @SerializedName("walletId")
    val walletId: String,
    @SerializedName("deviceId")
    val deviceId: String
) {
    override fun toString(): String = "WelmeVelCryptogramRequest(" + "walletId=$walletId" + ", deviceId=$deviceId" + ")"
}

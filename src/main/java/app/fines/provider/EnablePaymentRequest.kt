/*
 * Body for enabling auto-payment; Gson serializes the private fields under their SerializedName
 * keys.
 */
package app.fines.provider

import com.google.gson.annotations.SerializedName

data class EnablePaymentRequest(

    @SerializedName("documentReference")
    private val reference: String,

    @SerializedName("payerName")
    private val name: String,
)

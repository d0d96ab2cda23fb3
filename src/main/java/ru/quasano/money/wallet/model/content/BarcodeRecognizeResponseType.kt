/*
 * The "type" values of a barcode-recognition success response.
 * BarcodeRecognizeSuccessResponseDeserializer switches on them to pick the response class.
 */
package ru.quasano.money.wallet.model.content

import com.google.gson.annotations.SerializedName

enum class BarcodeRecognizeResponseType {
    @SerializedName("PaymentParameters")
    PAYMENT_PARAMETERS,
    @SerializedName("Showcase")
    SHOWCASE,
    @SerializedName("Redirect")
    REDIRECT,
    @SerializedName("QrCodeLogin")
    QR_CODE_LOGIN
}

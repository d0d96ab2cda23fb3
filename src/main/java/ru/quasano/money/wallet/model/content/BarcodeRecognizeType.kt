package ru.quasano.money.wallet.model.content

import com.google.gson.annotations.SerializedName

/**
 * The single recognized code kind. Only the JSON string "QRCode" maps to a constant.
 */
enum class BarcodeRecognizeType {
    @SerializedName("QRCode")
    QR_CODE
}

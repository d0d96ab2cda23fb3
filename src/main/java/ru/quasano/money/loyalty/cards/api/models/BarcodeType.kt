package ru.quasano.money.loyalty.cards.api.models

import com.google.gson.annotations.SerializedName

/**
 * Each constant carries a SerializedName label giving its mixed-case name; UNDEFINED is the value the
 * presenter rejects.
 */
enum class BarcodeType {
        @SerializedName("Upc")
        UPC,

        @SerializedName("Code128")
        CODE_128,

        @SerializedName("Ean8")
        EAN_8,

        @SerializedName("Ean13")
        EAN_13,

        @SerializedName("Itf")
        ITF,

        @SerializedName("Qr")
        QR,

        @SerializedName("Pdf417")
        PDF_417,

        @SerializedName("Undefined")
        UNDEFINED
}

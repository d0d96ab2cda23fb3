/*
 * How a PIN is shown: as text, as an EAN-13 barcode or as a Code 128 barcode, keyed in JSON by the
 * annotated names.
 */
package ru.quasano.money.offers.api.model

import com.google.gson.annotations.SerializedName

enum class PinDisplayType {
    @SerializedName(value = "Text")
    TEXT,
    @SerializedName(value = "Ean13")
    EAN_13,
    @SerializedName(value = "Code128")
    CODE_128
}

/*
 * Data encodings that Gson reads and writes by their capitalized names.
 */
package ru.quasano.sdk.fines.data.photo

import com.google.gson.annotations.SerializedName

enum class DataFormat {
    @SerializedName("Base64") BASE64,
    @SerializedName("Hex") HEX,
    @SerializedName("Binary") BINARY,
    @SerializedName("Noop") NOOP
}

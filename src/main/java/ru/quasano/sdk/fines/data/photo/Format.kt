/*
 * Reply formats as Gson reads them; only JSON is spelled "Json", the rest are lowercase.
 */
package ru.quasano.sdk.fines.data.photo

import com.google.gson.annotations.SerializedName

enum class Format {
    @SerializedName("xml") XML,
    @SerializedName("Json") JSON,
    @SerializedName("binary") BINARY,
    @SerializedName("noop") NOOP
}

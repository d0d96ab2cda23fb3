/*
 * Gson maps the JSON strings "success" and "refused" to these two values.
 */
package ru.quasano.sdk.fines.data.barcode

import com.google.gson.annotations.SerializedName

enum class Status {
    @SerializedName("success")
    SUCCESS,
    @SerializedName("refused")
    REFUSED
}

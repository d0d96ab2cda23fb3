/*
 * Gson model of the recognition reply: a status plus an optional showcase.
 */
package app.barcode2

import com.google.gson.annotations.SerializedName
import ru.quasano.sdk.fines.data.barcode.Status

data class BarcodeRecognizeResponse(
    @SerializedName("status") val status: Status,
    @SerializedName("showcase") val showcase: Showcase?
)

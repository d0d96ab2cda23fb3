/*
 * Gson model holding the showcase's string parameters, keyed by name.
 */
package app.barcode2

import com.google.gson.annotations.SerializedName

data class Showcase(
    @SerializedName("params") val params: Map<String, String>
)

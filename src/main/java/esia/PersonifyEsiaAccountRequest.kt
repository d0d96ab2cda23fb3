/*
 * Gson-serialized payload with a synonym and a map of string fields.
 */
package esia

import com.google.gson.annotations.SerializedName

data class PersonifyEsiaAccountRequest(
    @SerializedName("synonym") val synonym: String,
    @SerializedName("fields") val fields: Map<String, String>
)

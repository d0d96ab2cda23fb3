/*
 * Gson error model in which the JSON key parameterNames fills the property parameterName.
 */
package fines.di2

import com.google.gson.annotations.SerializedName

data class SaveLicensePlateError(
    @SerializedName(value = "type")
    val type: String,
    @SerializedName(value = "parameterNames")
    val parameterName: List<String>
)

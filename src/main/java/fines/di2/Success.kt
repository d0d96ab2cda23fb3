/*
 * Gson model combining a required status rule, a list of data rules and an optional
 * ResultCallbackRequest.
 */
package fines.di2

import com.google.gson.annotations.SerializedName

data class Success(
    @SerializedName(value = "statusRule")
    val statusRule: ResponseStatusRule,
    @SerializedName(value = "dataRules")
    val dataRules: List<ResponseDataRule>,
    @SerializedName(value = "callback")
    val callback: ResultCallbackRequest?
)

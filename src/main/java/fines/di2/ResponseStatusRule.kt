/*
 * Gson model pairing a set of allowable HTTP status codes with an optional status field path and
 * an expected status value.
 */
package fines.di2

import com.google.gson.annotations.SerializedName

data class ResponseStatusRule(
    @SerializedName(value = "allowableHttpStatuses")
    val allowableHttpStatuses: Set<Int>,
    @SerializedName(value = "statusFieldPath")
    val statusFieldPath: DataFieldPath?,
    @SerializedName(value = "expectedStatusValue")
    val expectedStatusValue: String?
)

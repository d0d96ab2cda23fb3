/*
 * Gson model holding the externalApiRequests list that PhotoApi returns.
 */
package fines.di2

import com.google.gson.annotations.SerializedName

data class PhotoApiResponse(
    @SerializedName("externalApiRequests")
    val externalApiRequests: List<ExternalApiRequest>,
)

/*
 * Gson request body holding a rating and location, plus an optional review and tags. Default Gson
 * leaves null fields out of the JSON.
 */
package app.request.model

import com.google.gson.annotations.SerializedName

data class RateApplicationRequest(
    @SerializedName("rating")
    val rating: Int,

    @SerializedName("location")
    val location: String,

    @SerializedName("review")
    val review: String?,

    @SerializedName("tags")
    val tags: List<String>?
)

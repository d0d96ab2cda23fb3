/*
 * Gson request body with feedback text and optional tags; default Gson omits null tags.
 */
package app.request.model

import com.google.gson.annotations.SerializedName

data class FeedbackRequest(
    @SerializedName("feedback")
    val feedback: String,

    @SerializedName("tags")
    val tags: List<String>?
)

package app.content

import com.google.gson.annotations.SerializedName

/**
 * Гражданство
 */
data class IdentificationNationality(
    @SerializedName("id")
    val id: String,

    @SerializedName("title")
    val title: String
)

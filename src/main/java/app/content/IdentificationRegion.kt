package app.content

import com.google.gson.annotations.SerializedName

/**
 * Регион
 */
data class IdentificationRegion(
    @SerializedName("id")
    val id: String,

    @SerializedName("title")
    val title: String,

    @SerializedName("iso")
    val iso: String?
)

package app.content

import json.SerializedName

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

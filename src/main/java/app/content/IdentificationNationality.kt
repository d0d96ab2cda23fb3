package app.content

import json.SerializedName

/**
 * Гражданство
 */
data class IdentificationNationality(
    @SerializedName("id")
    val id: String,

    @SerializedName("title")
    val title: String
)

package app.content

import json.SerializedName

/**
 * Категория идентификации
 */
data class IdentificationCategory(
    @SerializedName("id")
    val id: String,

    @SerializedName("title")
    val title: String
)

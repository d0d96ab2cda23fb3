package app.content

import json.SerializedName

/**
 * Описание ссылки в статусной идентификации
 */
data class Link(
    @SerializedName("title")
    val title: String,

    @SerializedName("url")
    val url: String
)

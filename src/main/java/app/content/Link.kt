package app.content

import com.google.gson.annotations.SerializedName

/**
 * Описание ссылки в статусной идентификации
 */
data class Link(
    @SerializedName("title")
    val title: String,

    @SerializedName("url")
    val url: String
)

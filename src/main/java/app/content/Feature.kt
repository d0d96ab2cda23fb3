package app.content

import com.google.gson.annotations.SerializedName

/**
 * Описание функции в статусной идентификации
 */
data class Feature(
    @SerializedName("title")
    val title: String,

    @SerializedName("available")
    val available: Boolean
)

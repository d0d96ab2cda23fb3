package app.content

import com.google.gson.annotations.SerializedName

/**
 * Категория идентификации
 */
data class IdentificationCategory(
    @SerializedName("id")
    val id: String,

    @SerializedName("title")
    val title: String
)

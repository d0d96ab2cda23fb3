package app.content

import com.google.gson.annotations.SerializedName

/**
 * Описание полей в статусной идентификации
 */
data class InfoField(
    @SerializedName("title")
    val title: String,

    @SerializedName("value")
    val value: String,

    @SerializedName("subvalue")
    val subValue: String?
)

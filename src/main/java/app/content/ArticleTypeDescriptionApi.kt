package app.content

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import ru.quasano.money.immutable.content.api.deserializer.ArticleTypesDeserializer
import ru.quasano.money.immutable.content.model.ArticleTypesApi

/**
 * Описание типа статьи
 */
data class ArticleTypeDescriptionApi(
    @SerializedName("type")
    @JsonAdapter(ArticleTypesDeserializer::class)
    val type: ArticleTypesApi,

    @SerializedName("title")
    val title: String,

    @SerializedName("description")
    val description: String
)

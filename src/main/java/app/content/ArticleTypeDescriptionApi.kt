package app.content

import json.DeserializeWith
import json.SerializedName
import ru.quasano.money.immutable.content.api.deserializer.ArticleTypesDeserializer
import ru.quasano.money.immutable.content.model.ArticleTypesApi

/**
 * Описание типа статьи
 */
data class ArticleTypeDescriptionApi(
    @SerializedName("type")
    @DeserializeWith(ArticleTypesDeserializer::class)
    val type: ArticleTypesApi,

    @SerializedName("title")
    val title: String,

    @SerializedName("description")
    val description: String
)

/*
 * Turns an article type value into ArticleTypesApi without letting an Exception escape. A null
 * result from the context and any Exception thrown both become ArticleTypesApi.UNKNOWN.
 */
package ru.quasano.money.immutable.content.api.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

import ru.quasano.money.immutable.content.model.ArticleTypesApi

class ArticleTypesDeserializer : JsonDeserializer<ArticleTypesApi> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): ArticleTypesApi {
        return try {
            // A JSON null comes back from the context as null, and the elvis turns it into
            // UNKNOWN.
            context.deserialize<ArticleTypesApi?>(json, ArticleTypesApi::class.java) ?: ArticleTypesApi.UNKNOWN
        } catch (e: Exception) {
            ArticleTypesApi.UNKNOWN
        }
    }
}

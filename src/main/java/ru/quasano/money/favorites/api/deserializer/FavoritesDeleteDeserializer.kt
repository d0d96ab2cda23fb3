/*
 * Gson deserializer that picks the concrete class for a favorite-delete reply from the presence of
 * an error key and lets the context map the fields onto that class.
 */
package ru.quasano.money.favorites.api.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import wq.FavoriteTemplate
import wq.FavoritesDeleteErrorResponse
import wq.DeleteFavoriteResult

class FavoritesDeleteDeserializer : JsonDeserializer<FavoriteTemplate> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): FavoriteTemplate {
        // Only the presence of "error" decides, not its value; a root that is not a JSON object
        // makes asJsonObject throw.
        return if (json.asJsonObject.has("error")) {
            context.deserialize(json, FavoritesDeleteErrorResponse::class.java)
        } else {
            context.deserialize(json, DeleteFavoriteResult::class.java)
        }
    }
}

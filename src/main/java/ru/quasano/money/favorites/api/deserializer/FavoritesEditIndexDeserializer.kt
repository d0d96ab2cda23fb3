/*
 * Gson deserializer for favorite index-edit replies: a JSON object holding an "error" key becomes
 * FavoritesEditIndexErrorResponse, any other object becomes FavoritesEditIndexSuccessResponse,
 * with field mapping left to the context.
 */
package ru.quasano.money.favorites.api.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import wq.FavoritesEditIndexErrorResponse
import wq.FavoritesEditIndexResponse
import wq.FavoritesEditIndexSuccessResponse

class FavoritesEditIndexDeserializer : JsonDeserializer<FavoritesEditIndexResponse> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): FavoritesEditIndexResponse {
        // Key presence alone selects the branch, so "error": null still yields the error class.
        return if (json.asJsonObject.has("error")) {
            context.deserialize(json, FavoritesEditIndexErrorResponse::class.java)
        } else {
            context.deserialize(json, FavoritesEditIndexSuccessResponse::class.java)
        }
    }

}

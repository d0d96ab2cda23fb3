/*
 * Maps a JSON object to one of two ConfigLoadingResponse subtypes, choosing by whether an "error"
 * key is present. It then hands field mapping for the chosen concrete class back to Gson through
 * the context.
 */
package ru.quasano.money.remoteconfig.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import remoteconfig2.ConfigLoadingErrorResponse
import remoteconfig2.ConfigLoadingResponse
import remoteconfig2.ConfigLoadingSuccessResponse
import java.lang.reflect.Type

class ConfigLoadingResponseDeserializer : JsonDeserializer<ConfigLoadingResponse> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): ConfigLoadingResponse {
        // Throws IllegalStateException when the element is not a JSON object, such as an array or
        // a primitive.
        val jsonObject = json.asJsonObject

        // Only the key's presence matters, so an "error" key holding null still selects the error
        // type.
        return if (jsonObject.has("error")) {
            context.deserialize<ConfigLoadingErrorResponse>(
                jsonObject,
                ConfigLoadingErrorResponse::class.java
            )
        } else {
            context.deserialize<ConfigLoadingSuccessResponse>(
                jsonObject,
                ConfigLoadingSuccessResponse::class.java
            )
        }
    }
}

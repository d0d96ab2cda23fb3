/*
 * Gson deserializer that maps an init reply to InitErrorResponse or InitSuccessResponse. The only
 * test is whether the top-level object has an error key, and the chosen class is read through the
 * context.
 */
package ru.quasano.money.renreMex.api.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import currency.accounts.model.InitErrorResponse
import currency.accounts.model.InitResponse
import currency.accounts.model.InitSuccessResponse
import java.lang.reflect.Type

class InitResponseDeserializer : JsonDeserializer<InitResponse> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): InitResponse {
        // Non-object bodies throw IllegalStateException before any branch is chosen.
        val responseJsonObject = json.asJsonObject

        return when {
            // Presence alone decides: a body whose error key is null is still read as an error.
            responseJsonObject.has("error") ->
                context.deserialize<InitErrorResponse>(
                    responseJsonObject,
                    InitErrorResponse::class.java
                )
            else -> context.deserialize<InitSuccessResponse>(
                responseJsonObject,
                InitSuccessResponse::class.java
            )
        }
    }
}

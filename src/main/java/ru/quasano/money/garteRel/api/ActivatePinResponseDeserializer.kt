/*
 * Gson deserializer that routes an activation response by its status field: Refused and Activated
 * go to the deserializers for the error and success types, Processing gives an empty result, and
 * other statuses give a network error.
 */
package ru.quasano.money.garteRel.api

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import garterel.ActivatePinEmptyResponse
import garterel.ActivatePinErrorNetwork
import garterel.ActivatePinErrorResponse
import garterel.ActivatePinResponse
import garterel.ActivatePinSuccessResponse

import java.lang.reflect.Type

internal class ActivatePinResponseDeserializer : JsonDeserializer<ActivatePinResponse> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): ActivatePinResponse {
        // context.deserialize re-parses the same JSON as the narrower type, so the deserializer
        // registered for that type decides the final object. A missing status field throws rather
        // than reaching the fallback.
        return when (json.asJsonObject["status"].asString) {
            "Refused" -> context.deserialize(json, ActivatePinErrorResponse::class.java)
            "Activated" -> context.deserialize(json, ActivatePinSuccessResponse::class.java)
            "Processing" -> ActivatePinEmptyResponse
            else -> ActivatePinErrorNetwork
        }
    }
}

/*
 * Gson deserializer that turns a refused activation body into one of the garterel error objects,
 * chosen by the nested error type string.
 */
package ru.quasano.money.garteRel.api

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import garterel.ActivatePinErrorBlocked
import garterel.ActivatePinErrorInvalid
import garterel.ActivatePinErrorNetwork
import garterel.ActivatePinErrorOther
import garterel.ActivatePinErrorResponse
import garterel.ActivatePinErrorRetry

import java.lang.reflect.Type

internal class ActivatePinErrorResponseDeserializer : JsonDeserializer<ActivatePinErrorResponse> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): ActivatePinErrorResponse {
        // The lookup reads error.type, so {"error":{"type":"Expired"}} yields
        // ActivatePinErrorInvalid. Any unlisted type falls back to ActivatePinErrorNetwork. A
        // missing error or type field throws instead of reaching the fallback.
        return when (json.asJsonObject["error"].asJsonObject["type"].asString) {
            "Forbidden" -> ActivatePinErrorBlocked
            "NotFound" -> ActivatePinErrorOther
            "AlreadyActivated" -> ActivatePinErrorRetry
            "Expired" -> ActivatePinErrorInvalid
            else -> ActivatePinErrorNetwork
        }
    }
}

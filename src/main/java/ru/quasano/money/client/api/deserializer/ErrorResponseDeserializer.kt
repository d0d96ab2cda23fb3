/*
 * Reads the "error" object of a JSON error body: type "InvalidToken" gives EmptyErrorResponse, and
 * any other type gives TechnicalErrorResponse with retryAfter. This throws if "error" or "type" is
 * missing.
 */
package ru.quasano.money.client.api.deserializer

import api.error.EmptyErrorResponse
import api.error.ErrorResponse
import api.error.TechnicalErrorResponse
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class ErrorResponseDeserializer : JsonDeserializer<ErrorResponse> {

    override fun deserialize(

        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext,

    ): ErrorResponse {

        val error = json.asJsonObject["error"].asJsonObject

        val retryAfter = error["retryAfter"]
        val type = error["type"].asString

        return if (type == "InvalidToken") {
            EmptyErrorResponse
        } else {
            // A missing retryAfter becomes null rather than throwing.
            TechnicalErrorResponse(retryAfter?.asInt)
        }
    }
}

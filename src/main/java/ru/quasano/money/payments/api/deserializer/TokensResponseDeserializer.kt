/*
 * Splits a tokens reply into an error response when the object has an "error" member. Otherwise
 * the whole object goes to the Gson context to be bound as TokensSuccessResponse.
 */
package ru.quasano.money.payments.api.deserializer

import app.payments.errors.parseError
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import payments.api.dto.TokensErrorResponse
import payments.api.dto.TokensResponse
import payments.api.dto.TokensSuccessResponse
import java.lang.reflect.Type

internal class TokensResponseDeserializer : JsonDeserializer<TokensResponse> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): TokensResponse {
        val jsonObject = json.asJsonObject

        return if (jsonObject.has("error")) {
            val error = jsonObject.parseError(context)
            TokensErrorResponse(error)
        }
        else {
            // The whole top-level object is bound, not a nested member, so the success fields sit
            // directly in the reply.
            context.deserialize(jsonObject, TokensSuccessResponse::class.java)
        }
    }
}

/*
 * Reads and writes the tokens response with Gson. Reading checks for a top-level "error" key: if
 * present, parseError builds the error object, and if absent, the object is deserialized as
 * TokensSuccessResponse. Writing hands the value back to the context.
 */
package ru.quasano.money.transfers.api.deserializer

import evnerio.parseError

import transfers.api.TokensErrorResponse
import transfers.api.TokensResponse
import transfers.api.TokensSuccessResponse

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type

class TokensResponseDeserializer : JsonDeserializer<TokensResponse>, JsonSerializer<TokensResponse> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): TokensResponse {
        val jsonObj = json.asJsonObject

        return if (jsonObj.has("error")) {
            val apiError = jsonObj.parseError(context)

            TokensErrorResponse(apiError)
        } else {
            context.deserialize(jsonObj, TokensSuccessResponse::class.java)
        }
    }

    /**
     * context.serialize(src) uses the runtime class of src, so a success or an error instance is
     * written with its own fields.
     */
    override fun serialize(src: TokensResponse, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        return context.serialize(src)
    }
}

/*
 * Gson deserializer for OpenedRenreMexResponse that branches on an error key in the top-level
 * object. Unlike a plain context call, the error branch builds the wrapper by hand from the result
 * of parseError.
 */
package ru.quasano.money.renreMex.api.deserializer

import app.errors2.parseError
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import currency.accounts.model.OpenedRenreMexErrorResponse
import currency.accounts.model.OpenedRenreMexResponse
import currency.accounts.model.OpenedRenreMexSuccessResponse
import java.lang.reflect.Type

/**
 * Error bodies are parsed by parseError and wrapped; the rest are parsed as the success
 * type.
 */
class OpenedRenreMexResponseDeserializer : JsonDeserializer<OpenedRenreMexResponse> {
    /**
     * The success branch passes the original element rather than the converted object, with the
     * concrete success class.
     */
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): OpenedRenreMexResponse {
        return when {
            // Calls asJsonObject twice, once to test and once to parse; each call throws
            // IllegalStateException for a non-object body.
            json.asJsonObject.has("error") ->
                OpenedRenreMexErrorResponse(json.asJsonObject.parseError(context))
            else -> context.deserialize<OpenedRenreMexSuccessResponse>(
                json, OpenedRenreMexSuccessResponse::class.java
            )
        }
    }
}

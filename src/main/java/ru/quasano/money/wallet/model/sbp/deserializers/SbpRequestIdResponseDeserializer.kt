/*
 * Picks the concrete Gson model for a request-id response by checking for an "error" key. An
 * object with that key is read as SbpRequestIdErrorResponse, and any other object as
 * SbpRequestIdSuccessResponse. Both are read through the same context, so adapters registered for
 * those classes still apply.
 */
package ru.quasano.money.wallet.model.sbp.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import wallet.sbp.model.RequestIdResponse
import wallet.sbp.model.SbpRequestIdErrorResponse
import wallet.sbp.model.SbpRequestIdSuccessResponse

internal class SbpRequestIdResponseDeserializer : JsonDeserializer<RequestIdResponse> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext,
    ): RequestIdResponse {
        // Gson's asJsonObject throws IllegalStateException when the body is not a JSON object,
        // such as an array or a primitive.
        val jsonObject = json.asJsonObject
        // Only the key's presence is tested, so "error": null still selects the error model.
        return if (jsonObject.has("error")) {
            context.deserialize(json, SbpRequestIdErrorResponse::class.java)
        } else {
            context.deserialize(json, SbpRequestIdSuccessResponse::class.java)
        }
    }
}

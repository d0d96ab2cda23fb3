/*
 * Reads the request id response. A top-level "error" key produces an error object via parseError.
 * Any other object is deserialized as SbpRequestIdSuccessResponse.
 */
package ru.quasano.money.transfers.api.deserializer

import evnerio.parseError

import transfers.api.SbpRequestIdErrorResponse
import transfers.api.SbpRequestIdResponse
import transfers.api.SbpRequestIdSuccessResponse

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

internal class SbpRequestIdResponseDeserializer : JsonDeserializer<SbpRequestIdResponse> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): SbpRequestIdResponse {
        // A body that is not a JSON object throws here, before any branch is chosen.
        return if (json.asJsonObject.has("error")) {
            val jsonObj = json.asJsonObject

            SbpRequestIdErrorResponse(jsonObj.parseError(context))
        } else {
            context.deserialize(json, SbpRequestIdSuccessResponse::class.java)
        }
    }
}

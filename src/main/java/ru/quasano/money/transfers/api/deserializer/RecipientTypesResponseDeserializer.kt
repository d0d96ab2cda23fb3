/*
 * Reads the recipient types response. A top-level "error" key yields an error object built by
 * parseError. Without that key, the body is deserialized as RecipientTypesSuccessResponse.
 */
package ru.quasano.money.transfers.api.deserializer

import evnerio.parseError

import transfers.api.RecipientTypesErrorResponse
import transfers.api.RecipientTypesResponse
import transfers.api.RecipientTypesSuccessResponse

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

class RecipientTypesResponseDeserializer : JsonDeserializer<RecipientTypesResponse> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): RecipientTypesResponse {
        // asJsonObject is called on every path, so a body that is not a JSON object throws before
        // either branch runs.
        return if (json.asJsonObject.has("error")) {
            val jsonObj = json.asJsonObject

            RecipientTypesErrorResponse(jsonObj.parseError(context))
        } else {
            context.deserialize(json, RecipientTypesSuccessResponse::class.java)
        }
    }
}

/*
 * Reads the recipient confirmation response by checking for a top-level "error" key. If it is
 * present, parseError builds the error object. If not, the object is deserialized as
 * SbpRecipientConfirmSuccessResponse.
 */
package ru.quasano.money.transfers.api.deserializer

import evnerio.parseError

import transfers.api.SbpRecipientConfirmErrorResponse
import transfers.api.SbpRecipientConfirmResponse
import transfers.api.SbpRecipientConfirmSuccessResponse

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

internal class SbpRecipientConfirmResponseDeserializer : JsonDeserializer<SbpRecipientConfirmResponse> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): SbpRecipientConfirmResponse {
        return if (json.asJsonObject.has("error")) {
            val jsonObj = json.asJsonObject

            SbpRecipientConfirmErrorResponse(jsonObj.parseError(context))
        } else {
            // Passing the JsonObject instead of the original element hands the same tree to the
            // context.
            context.deserialize(json.asJsonObject, SbpRecipientConfirmSuccessResponse::class.java)
        }
    }
}

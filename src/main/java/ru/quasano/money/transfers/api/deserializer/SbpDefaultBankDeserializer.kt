/*
 * Reads the default bank response. When a top-level "error" key is present, parseError builds the
 * error object. Otherwise the whole body is deserialized as SbpDefaultBankSuccessResponse.
 */
package ru.quasano.money.transfers.api.deserializer

import evnerio.parseError

import transfers.api.SbpDefaultBankErrorResponse
import transfers.api.SbpDefaultBankResponse
import transfers.api.SbpDefaultBankSuccessResponse

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

internal class SbpDefaultBankDeserializer : JsonDeserializer<SbpDefaultBankResponse> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): SbpDefaultBankResponse {
        // Only the key's presence is tested, and a non-object body throws here.
        return if (json.asJsonObject.has("error")) {
            val jsonObj = json.asJsonObject

            SbpDefaultBankErrorResponse(jsonObj.parseError(context))
        } else {
            context.deserialize(json, SbpDefaultBankSuccessResponse::class.java)
        }
    }
}

/*
 * Splits an invoice response on a top-level "error" key. When the key is present, parseError
 * builds the error object. When it is absent, the whole object is deserialized as
 * InvoiceSuccessResponse.
 */
package ru.quasano.money.transfers.api.deserializer

import evnerio.parseError

import transfers.api.InvoiceErrorResponse
import transfers.api.InvoiceResponse
import transfers.api.InvoiceSuccessResponse

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

class InvoiceResponseDeserializer : JsonDeserializer<InvoiceResponse> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): InvoiceResponse {
        val jsonObj = json.asJsonObject

        return if (jsonObj.has("error")) {
            val apiError = jsonObj.parseError(context)

            InvoiceErrorResponse(apiError)
        } else {
            // The success fields come straight from the same JSON object; no key is renamed or
            // removed first.
            context.deserialize(jsonObj, InvoiceSuccessResponse::class.java)
        }
    }
}

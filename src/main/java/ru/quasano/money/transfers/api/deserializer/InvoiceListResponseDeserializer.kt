/*
 * Builds an invoice list response. A top-level "error" key sends the body to parseError for the
 * error object. Otherwise the "items" array is turned into Invoice objects, the "after" field is
 * read as a string, and both go into the success object.
 */
package ru.quasano.money.transfers.api.deserializer

import evnerio.parseError

import transfers.api.InvoiceListErrorResponse
import transfers.api.InvoiceListResponse
import transfers.api.InvoiceListSuccessResponse

import app.transfer.model.Invoice

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

class InvoiceListResponseDeserializer : JsonDeserializer<InvoiceListResponse> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): InvoiceListResponse {
        val jsonObj = json.asJsonObject

        return if (jsonObj.has("error")) {
            val apiError = jsonObj.parseError(context)

            InvoiceListErrorResponse(apiError)
        } else {
            val invoices = json.asJsonObject.get("items").asJsonArray.map { jsonElement ->
                context.deserialize<Invoice>(jsonElement, Invoice::class.java)
            }
            // If "after" is absent, get returns null and Gson turns a null tree into a null value,
            // so after may be null.
            val after = context.deserialize<String>(json.asJsonObject.get("after"), String::class.java)

            InvoiceListSuccessResponse(invoices, after)
        }
    }
}

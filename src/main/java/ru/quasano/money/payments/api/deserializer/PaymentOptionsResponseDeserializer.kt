/*
 * Treats a response object that has an "error" key as PaymentOptionErrorResponse, built by
 * parseError. Any other object is deserialized as PaymentOptionsSuccessResponse.
 */
package ru.quasano.money.payments.api.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import payments.api.dto.PaymentOptionErrorResponse
import payments.api.dto.PaymentOptionsResponse
import payments.api.dto.PaymentOptionsSuccessResponse
import app.payments.errors.parseError
import java.lang.reflect.Type

internal class PaymentOptionsResponseDeserializer : JsonDeserializer<PaymentOptionsResponse> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): PaymentOptionsResponse {
        // Throws if the root is not a JSON object.
        val rootObject = json.asJsonObject
        // Only the presence of the key counts, whatever its value, so "error": null still leads to
        // the error branch.
        return if (rootObject.has("error")) {
            val error = rootObject.parseError(context)
            PaymentOptionErrorResponse(error)
        } else {
            context.deserialize(rootObject, PaymentOptionsSuccessResponse::class.java)
        }
    }
}

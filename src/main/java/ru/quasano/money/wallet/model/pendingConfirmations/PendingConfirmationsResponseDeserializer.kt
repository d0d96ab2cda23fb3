package ru.quasano.money.wallet.model.pendingConfirmations

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import pendingconfirmations.PendingConfirmationsErrorResponse
import pendingconfirmations.deserialize as deserializeError
import pendingconfirmations.PendingConfirmationsResponse
import pendingconfirmations.PendingConfirmationsSuccessResponse
import java.lang.reflect.Type

class PendingConfirmationsResponseDeserializer : JsonDeserializer<PendingConfirmationsResponse> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): PendingConfirmationsResponse {
        val jsonResponse = json.asJsonObject
        // A response with an "error" key is wrapped as an error response; the error body is parsed
        // by deserializeError from the same object.
        return if (jsonResponse.has("error")) {
            PendingConfirmationsErrorResponse(
                deserializeError(json.asJsonObject, context)
            )
        } else {
            // Without "error", the whole object is parsed as the success shape.
            context.deserialize(json, PendingConfirmationsSuccessResponse::class.java)
        }
    }
}

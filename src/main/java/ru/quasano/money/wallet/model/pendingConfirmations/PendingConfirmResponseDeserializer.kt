/*
 * Picks the concrete PendingConfirmResponse subtype for Gson. An object with an "error" key
 * becomes PendingConfirmErrorResponse, and any other object becomes PendingConfirmEmptyResponse,
 * both parsed through the context.
 */
package ru.quasano.money.wallet.model.pendingConfirmations

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import pendingconfirmations.PendingConfirmEmptyResponse
import pendingconfirmations.PendingConfirmErrorResponse
import pendingconfirmations.PendingConfirmResponse
import java.lang.reflect.Type

class PendingConfirmResponseDeserializer : JsonDeserializer<PendingConfirmResponse> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): PendingConfirmResponse {
        // asJsonObject throws if the body is not a JSON object, for example an array.
        val jsonResponse = json.asJsonObject
        return if (jsonResponse.has("error")) {
            context.deserialize(json, PendingConfirmErrorResponse::class.java)
        } else {
            context.deserialize(json, PendingConfirmEmptyResponse::class.java)

        }
    }
}

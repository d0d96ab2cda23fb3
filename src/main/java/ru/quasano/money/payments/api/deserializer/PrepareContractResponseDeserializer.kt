/*
 * Turns a prepare-contract JSON reply into either an error response or a success response,
 * choosing by whether the object has an "error" member. An error body goes to parseError.
 * Otherwise each field is read through the Gson context, and description and amount stay null when
 * their members are absent.
 */
package ru.quasano.money.payments.api.deserializer

import app.payments.errors.parseError
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import payments.api.dto.PrepareContractErrorResponse
import payments.api.dto.PrepareContractResponse
import payments.api.dto.PrepareContractSuccessResponse
import ru.quasano.money.payments.api.model.MonetaryAmount
import ru.quasano.money.payments.api.model.PaymentStatus
import java.lang.reflect.Type

internal class PrepareContractResponseDeserializer : JsonDeserializer<PrepareContractResponse> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): PrepareContractResponse {
        // Gson's asJsonObject throws when the element is not a JSON object, so a non-object reply
        // fails here before either branch runs.
        return if (json.asJsonObject.has("error")) {
            val error = json.asJsonObject.parseError(context)
            PrepareContractErrorResponse(error)
        } else {
            // Only description and amount are guarded with ?.let, so only those two may be missing
            // from a success body.
            PrepareContractSuccessResponse(
                id = context.deserialize(json.asJsonObject.get("id"), String::class.java),
                title = context.deserialize(json.asJsonObject.get("title"), String::class.java),
                status = context.deserialize(json.asJsonObject.get("status"), PaymentStatus::class.java),
                description = json.asJsonObject.get("description")?.let {
                    context.deserialize(it, String::class.java)
                },
                amount = json.asJsonObject.get("amount")?.let {
                    context.deserialize(it, MonetaryAmount::class.java)
                }
            )
        }
    }
}

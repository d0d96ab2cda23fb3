/*
 * Chooses the PostEnrollmentResponse case from the top-level error object: no error gives
 * Accepted, a RuleViolation type gives RuleViolationError with its parsed rule, and any other type
 * gives Unexpected.
 */
package ru.quasano.money.auth.enrollment

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

class PostEnrollmentResponseDeserializer : JsonDeserializer<PostEnrollmentResponse> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): PostEnrollmentResponse {
        val error = json.asJsonObject.get("error")?.asJsonObject

        return if (error == null)
            PostEnrollmentResponse.Accepted
        else if (error.get("type").asString == "RuleViolation")
            // For {"error":{"type":"RuleViolation","rule":"WalletClosed"}} the rule becomes
            // WALLET_CLOSED through the @SerializedName mapping.
            PostEnrollmentResponse.RuleViolationError(
                context.deserialize(error.get("rule"), PostEnrollmentResponse.RuleViolationError.Rule::class.java)
            )
        else
            PostEnrollmentResponse.Unexpected
    }

    companion object
}

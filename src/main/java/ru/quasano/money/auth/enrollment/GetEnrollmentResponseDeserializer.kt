/*
 * Chooses the GetEnrollmentResponse case from the top-level error object: no error means Success,
 * a ProcessingRequest type means retry later, and any other type means Completed.
 */
package ru.quasano.money.auth.enrollment

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

class GetEnrollmentResponseDeserializer : JsonDeserializer<GetEnrollmentResponse> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): GetEnrollmentResponse {
        val error = json.asJsonObject.get("error")?.asJsonObject

        return if (error == null)
            // Success is parsed field by field from the same object through the context.
            context.deserialize(json, GetEnrollmentResponse.Success::class.java)
        else if (error.get("type").asString == "ProcessingRequest")
             // For {"error":{"type":"ProcessingRequest","retryAfter":500}} this gives
             // ProcessingRequest(500).
             GetEnrollmentResponse.ProcessingRequest(error.get("retryAfter").asInt)
        else
            GetEnrollmentResponse.Completed
    }

    companion object
}

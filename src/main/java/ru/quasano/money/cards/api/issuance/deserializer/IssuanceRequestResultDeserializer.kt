/*
 * Turns an issuance-request JSON object into one IssuanceRequestResult subtype, as a Gson
 * JsonDeserializer. An object with an "error" key is parsed as a failure. A ProcessingRequest
 * error is the exception: it becomes a processing response that carries a retry delay. Any other
 * object is routed by its "status" field. Each known IssuanceRequestStatus is handed back to the
 * Gson context as its matching response class, and anything else gives IssuanceRequestResultEmpty.
 */
package ru.quasano.money.cards.api.issuance.deserializer

import app.cards.issuance.parseError
import cards.issuance.model.IssuanceRequestFeatureFailedResponse
import cards.issuance.model.IssuanceRequestPendingQuestionnaireWithPaymentResponse
import cards.issuance.model.IssuanceRequestResult
import cards.issuance.model.IssuanceRequestResultCreatedResponse
import cards.issuance.model.IssuanceRequestResultEmpty
import cards.issuance.model.IssuanceRequestResultProcessingRequestResponse
import cards.issuance.model.IssuanceRequestResultRefusedResponse
import cards.issuance.model.IssuanceRequestResultSuccessResponse
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import ru.quasano.money.cards.api.issuance.method.IssuanceRequestStatus
import ru.quasano.money.cards.api.model.ErrorType
import java.lang.reflect.Type

class IssuanceRequestResultDeserializer() : JsonDeserializer<IssuanceRequestResult> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): IssuanceRequestResult {
        // json must be a JSON object; asJsonObject throws IllegalStateException for arrays,
        // primitives or JSON null.
        val jsonObject = json.asJsonObject
        // The "error" key wins over "status": if both are present, the status is never read.
        if (jsonObject.has("error")) {
            val apiError = jsonObject.parseError(context)
            val stateChargesRequest = IssuanceRequestFeatureFailedResponse(apiError)
            // Only PROCESSING_REQUEST is converted; every other error type is returned as the
            // IssuanceRequestFeatureFailedResponse built above.
            if (stateChargesRequest.error.type == ErrorType.PROCESSING_REQUEST) {
                // used when the server gives no retry delay
                val id = 2000
                // Example: an error whose retryAfter is null gives
                // IssuanceRequestResultProcessingRequestResponse(2000), while a retryAfter of 500
                // is passed through unchanged.
                val retryAfter = stateChargesRequest.error.retryAfter ?: id
                return IssuanceRequestResultProcessingRequestResponse(retryAfter)
            }
            return stateChargesRequest
        } else {
            val statusValue = json
                .asJsonObject
                .get("status")

            // Gson maps the status string through the @SerializedName values of
            // IssuanceRequestStatus, and a missing "status" key or an unrecognised string yields
            // null, which falls to the else branch. Each matched branch deserializes the whole
            // object again, not just the status, so the response classes see every field.
            return when (context.deserialize<IssuanceRequestStatus>(statusValue, IssuanceRequestStatus::class.java)) {
                IssuanceRequestStatus.CREATED ->
                    context.deserialize<IssuanceRequestResultCreatedResponse>(json, IssuanceRequestResultCreatedResponse::class.java)
                IssuanceRequestStatus.SUCCEEDED ->
                    context.deserialize<IssuanceRequestResultSuccessResponse>(json, IssuanceRequestResultSuccessResponse::class.java)
                IssuanceRequestStatus.REFUSED ->
                    context.deserialize<IssuanceRequestResultRefusedResponse>(json, IssuanceRequestResultRefusedResponse::class.java)
                IssuanceRequestStatus.PENDING_QUESTIONNAIRE_WITH_PAYMENT ->
                    context.deserialize<IssuanceRequestPendingQuestionnaireWithPaymentResponse>(json, IssuanceRequestPendingQuestionnaireWithPaymentResponse::class.java)
                else -> IssuanceRequestResultEmpty
            }
        }
    }
}

/*
 * Gson deserializer that picks the concrete AccountEnrollmentResponse type by whether the
 * top-level JSON object has an error key. Bodies with the key are read as the error type, and all
 * others as the success type, each through the context with an explicit class.
 */
package ru.quasano.money.renreMex.api.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import currency.accounts.model.AccountEnrollmentErrorResponse
import currency.accounts.model.AccountEnrollmentResponse
import currency.accounts.model.AccountEnrollmentSuccessResponse
import java.lang.reflect.Type

class AccountEnrollmentResponseDeserializer : JsonDeserializer<AccountEnrollmentResponse> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): AccountEnrollmentResponse {
        // Throws IllegalStateException when the body is not a JSON object, such as an array or a
        // null literal.
        val responseJsonObject = json.asJsonObject

        return when {
            // Only the key's presence counts, so even "error": null selects the error type.
            responseJsonObject.has("error") ->
                context.deserialize<AccountEnrollmentErrorResponse>(
                    responseJsonObject, AccountEnrollmentErrorResponse::class.java
                )
            else -> context.deserialize<AccountEnrollmentSuccessResponse>(
                responseJsonObject, AccountEnrollmentSuccessResponse::class.java
            )
        }
    }
}

/*
 * Gson deserializer that chooses between the error and success forms of AccountOpeningResponse.
 * The choice rests only on whether the top-level object has an error key, and the chosen concrete
 * class is then read through the context.
 */
package ru.quasano.money.renreMex.api.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import currency.accounts.model.AccountOpeningErrorResponse
import currency.accounts.model.AccountOpeningResponse
import currency.accounts.model.AccountOpeningSuccessResponse
import java.lang.reflect.Type

class AccountOpeningResponseDeserializer : JsonDeserializer<AccountOpeningResponse> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): AccountOpeningResponse {
        // A body that is not a JSON object, such as an array or null, throws IllegalStateException
        // here.
        val responseJsonObject = json.asJsonObject

        return when {
            // Any error key, whatever its value, routes the body to the error type; a body without
            // it is always read as success.
            responseJsonObject.has("error") ->
                context.deserialize<AccountOpeningErrorResponse>(
                    responseJsonObject, AccountOpeningErrorResponse::class.java
                )
            else -> context.deserialize<AccountOpeningSuccessResponse>(
                responseJsonObject, AccountOpeningSuccessResponse::class.java
            )
        }
    }
}

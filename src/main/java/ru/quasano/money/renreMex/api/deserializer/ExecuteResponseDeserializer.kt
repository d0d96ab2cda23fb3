/*
 * Gson deserializer that turns an execute reply into ExecuteErrorResponse when the top-level
 * object has an error key, and into ExecuteSuccessResponse otherwise. Both branches hand the same
 * object to the context with the concrete class.
 */
package ru.quasano.money.renreMex.api.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import currency.accounts.model.ExecuteErrorResponse
import currency.accounts.model.ExecuteResponse
import currency.accounts.model.ExecuteSuccessResponse
import java.lang.reflect.Type

class ExecuteResponseDeserializer : JsonDeserializer<ExecuteResponse> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): ExecuteResponse {
        // Throws IllegalStateException for any non-object body, such as an array.
        val responseJsonObject = json.asJsonObject

        return when {
            // The key's presence decides the branch; its value is never examined here.
            responseJsonObject.has("error") ->
                context.deserialize<ExecuteErrorResponse>(
                    responseJsonObject, ExecuteErrorResponse::class.java
                )
            else -> context.deserialize<ExecuteSuccessResponse>(
                responseJsonObject, ExecuteSuccessResponse::class.java
            )
        }
    }
}

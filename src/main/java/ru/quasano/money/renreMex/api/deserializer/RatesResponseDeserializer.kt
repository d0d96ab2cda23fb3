package ru.quasano.money.renreMex.api.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import currency.accounts.model.RatesErrorResponse
import currency.accounts.model.RatesResponse
import currency.accounts.model.RatesSuccessResponse
import java.lang.reflect.Type

/**
 * Picks the rates response subtype by whether the JSON object has an "error" key.
 */
class RatesResponseDeserializer : JsonDeserializer<RatesResponse> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): RatesResponse {
        val responseJsonObject = json.asJsonObject

        return when {
            // Only the key's presence is checked; other fields do not affect the choice.
            responseJsonObject.has("error") ->
                context.deserialize<RatesErrorResponse>(
                    responseJsonObject, RatesErrorResponse::class.java
                )
            else -> context.deserialize<RatesSuccessResponse>(
                responseJsonObject, RatesSuccessResponse::class.java
            )
        }
    }
}

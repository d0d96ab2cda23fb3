/*
 * Chooses between a loyalty error response and a loyalty status success response. An "error" key
 * leads to LoyaltyErrorResponse, built from parseError. Any other object is bound reflectively as
 * LoyaltyStatusSuccessResponse.
 */
package ru.quasano.money.wallet.model.loyalty

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import loyalty.model.LoyaltyErrorResponse
import loyalty.model.LoyaltyResponse
import loyalty.model.LoyaltyStatusSuccessResponse
import loyalty.model.parseError
import java.lang.reflect.Type

class LoyaltyStatusResponseDeserializer : JsonDeserializer<LoyaltyResponse> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): LoyaltyResponse {
        // Only key presence matters here, so an "error" key holding null still takes the error
        // branch.
        return if (json.asJsonObject.has("error")) {
            LoyaltyErrorResponse(error = json.asJsonObject.parseError(context))
        } else {
            context.deserialize(json, LoyaltyStatusSuccessResponse::class.java)
        }
    }
}

/*
 * Gson deserializer that picks the concrete success type from bonusCodeType and hands the same
 * JSON to the context for that class.
 */
package ru.quasano.money.garteRel.api

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import garterel.ActivateMoneyPinSuccessResponse
import garterel.ActivatePinSuccessBonusPoints
import garterel.ActivatePinSuccessResponse

import java.lang.reflect.Type

internal class ActivatePinSuccessResponseDeserializer : JsonDeserializer<ActivatePinSuccessResponse> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): ActivatePinSuccessResponse {
        // Monetary maps to ActivateMoneyPinSuccessResponse and BonusPoints maps to
        // ActivatePinSuccessBonusPoints. Any other value throws IllegalStateException instead of
        // falling back, which unlike the sibling deserializers fails the whole parse.
        return when (val type = json.asJsonObject["bonusCodeType"].asString) {
            "Monetary" -> context.deserialize(json, ActivateMoneyPinSuccessResponse::class.java)
            "BonusPoints" -> context.deserialize(json, ActivatePinSuccessBonusPoints::class.java)
            else -> error("Unknown bonus code type: $type")
        }
    }
}

/*
 * Reads a CurrencyCode through the context and falls back to RUB when that produces null or throws
 * any Exception.
 */
package ru.quasano.money.transfers.api.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

import ru.quasano.money.transfers.api.model.CurrencyCode

class CurrencyCodeDeserializer : JsonDeserializer<CurrencyCode> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): CurrencyCode {
        return try {
            // Throwing on null sends a missing or unmatched value down the same RUB fallback as a
            // failed parse.
            context.deserialize(json, CurrencyCode::class.java) ?: throw Exception()
        } catch (e: Exception) {
            CurrencyCode.RUB
        }
    }
}

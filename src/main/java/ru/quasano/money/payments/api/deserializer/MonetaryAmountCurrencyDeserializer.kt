/*
 * Passes the value to the context's deserializer for Currency, and RUB is used whenever that gives
 * null or throws an Exception.
 */
package ru.quasano.money.payments.api.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import ru.quasano.money.payments.api.model.Currency
import java.lang.reflect.Type

/**
 * GSON: type adapter of [Currency]
 */
internal class MonetaryAmountCurrencyDeserializer : JsonDeserializer<Currency> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Currency {
        return try {
            // So a missing or unreadable currency is read as RUB instead of failing the amount
            // that contains it.
            context.deserialize(json, Currency::class.java) ?: Currency.RUB
        } catch (e: Exception) {
            Currency.RUB
        }
    }
}

/*
 * Passes the value to the context's deserializer for BankCardType and returns UNKNOWN when that
 * gives null or throws an Exception.
 */
package ru.quasano.money.payments.api.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import ru.quasano.money.payments.api.model.BankCardType
import java.lang.reflect.Type

/**
 * GSON: type adapter of [BankCardType]
 */
internal class BankCardTypeDeserializer : JsonDeserializer<BankCardType> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): BankCardType {
        return try {
            // A null result also becomes UNKNOWN, so callers never get null from here.
            context.deserialize(json, BankCardType::class.java) ?: BankCardType.UNKNOWN
        } catch (e: Exception) {
            BankCardType.UNKNOWN
        }
    }
}

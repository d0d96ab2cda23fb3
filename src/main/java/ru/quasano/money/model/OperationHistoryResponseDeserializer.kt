/*
 * Builds an OperationHistory from a JSON object by reading its error, next_record and operations
 * fields. It hands the error and each operation element to the Gson context for nested
 * deserialization.
 */
package ru.quasano.money.model

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

import ru.quasano.money.core.errors.Error

/**
 * Десериализатор для [OperationHistory].
 */

class OperationHistoryResponseDeserializer : JsonDeserializer<OperationHistory> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type, context:
        JsonDeserializationContext?
    ): OperationHistory {
        // If json is null, jsonObject is null and every lookup below receives null instead of a
        // field.
        val jsonObject = json?.asJsonObject
        val error: Error? = context?.deserialize(jsonObject?.get("error"), Error::class.java)
        // A missing or JSON-null next_record gives null, so asString is never called on a
        // JsonNull.
        val nextRecord = jsonObject?.get("next_record")?.takeUnless { it.isJsonNull }?.asString
        // A missing or non-array operations field gives an empty list. Elements that come back
        // null are dropped by mapNotNull, and when context is null that is every element.
        val array = (jsonObject?.get("operations") as? JsonArray)?.mapNotNull { jsonElement ->
            context?.deserialize<Operation>(jsonElement, Operation::class.java)
        }.orEmpty()

        return OperationHistory(error = error, nextRecord = nextRecord, operations = array)
    }
}

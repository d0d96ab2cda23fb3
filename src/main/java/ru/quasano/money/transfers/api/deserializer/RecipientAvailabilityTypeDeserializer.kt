package ru.quasano.money.transfers.api.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

import ru.quasano.money.transfers.api.model.RecipientAvailabilityType

class RecipientAvailabilityTypeDeserializer : JsonDeserializer<RecipientAvailabilityType> {

    /**
     * A value this version does not know, or one that cannot be read, becomes UNAVAILABLE, so an
     * unknown availability never offers the recipient type.
     */
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): RecipientAvailabilityType {
        return try {
            // Null from the context is turned into an exception so it takes the same fallback.
            context.deserialize(json, RecipientAvailabilityType::class.java) ?: throw Exception()
        } catch (e: Exception) {
            RecipientAvailabilityType.UNAVAILABLE
        }
    }
}

package ru.quasano.money.transfers.api.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import evnerio.parseRecipientInfo

import java.lang.reflect.Type

import ru.quasano.money.transfers.api.model.RecipientInfo

/**
 * Reads the recipientInfo object of a response into the RecipientInfo subclass named by its
 * "type" field; a type this version does not know gives null.
 */
class RecipientInfoDeserializer : JsonDeserializer<RecipientInfo> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): RecipientInfo? {
        return parseRecipientInfo(context, json)
    }
}

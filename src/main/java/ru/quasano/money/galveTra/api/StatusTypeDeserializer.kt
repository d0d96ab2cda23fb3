package ru.quasano.money.galveTra.api

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type
import ru.quasano.money.operationDetails.model.StatusType

/**
 * Reads the status of an operation record. The server sends the capitalized form of the constant
 * ("Succeeded", "Pending", ...), so the name is compared without regard to case; a status the enum
 * does not know fails the parse, since every record requires one.
 */
internal class StatusTypeDeserializer : JsonDeserializer<StatusType> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): StatusType {
        val value = json.asString
        return StatusType.entries.firstOrNull { it.name.equals(value, ignoreCase = true) }
            ?: throw JsonParseException("Unknown operation status: $value")
    }
}

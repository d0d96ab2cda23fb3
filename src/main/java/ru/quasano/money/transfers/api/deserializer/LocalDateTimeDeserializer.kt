/*
 * Turns a JSON string into a LocalDateTime using the ISO_DATE_TIME formatter.
 */
package ru.quasano.money.transfers.api.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter

class LocalDateTimeDeserializer : JsonDeserializer<LocalDateTime> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): LocalDateTime {
        // A string that does not fit throws DateTimeParseException, which is not caught here; an
        // offset or zone is accepted and then dropped.
        return LocalDateTime.parse(json.asString, DateTimeFormatter.ISO_DATE_TIME)
    }
}

/*
 * Lets Gson read date-time strings into threetenbp LocalDateTime values.
 */
package ru.quasano.money.galveTra.api

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter

internal class LocalDateTimeDeserializer : JsonDeserializer<LocalDateTime> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): LocalDateTime {
        // ISO_DATE_TIME also accepts an offset or zone suffix, which is dropped here. A time
        // ending in +03:00 keeps its written clock time.
        return LocalDateTime.parse(json.asString, DateTimeFormatter.ISO_DATE_TIME)
    }
}

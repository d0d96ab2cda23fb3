package ru.quasano.money.pfm.api.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

/**
 * Reads the ISO date-time strings of the analysis API as local dates: the time and any offset or
 * zone are dropped, so "2020-01-01T10:00:00+03:00" gives 1 January 2020. Text that does not parse
 * throws instead of giving null.
 */
class LocalDateTimeDeserializer : JsonDeserializer<LocalDate> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): LocalDate {
        return LocalDate.parse(json.asString, DateTimeFormatter.ISO_DATE_TIME)
    }
}

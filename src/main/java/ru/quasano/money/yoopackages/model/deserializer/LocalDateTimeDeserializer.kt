/*
 * Converts Gson JSON strings that carry an offset to and from zone-less LocalDateTime values,
 * using the system default zone in both directions. Reading shifts the parsed instant into the
 * device zone. Writing treats the value as device-local time and emits that instant as an ISO
 * string in UTC.
 */
package ru.quasano.money.yoopackages.model.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import org.threeten.bp.LocalDateTime
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset
import org.threeten.bp.format.DateTimeFormatter

class LocalDateTimeDeserializer : JsonDeserializer<LocalDateTime>, JsonSerializer<LocalDateTime> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): LocalDateTime {
        // The offset in the text fixes the instant, and only then is the local zone applied: 10:00
        // at +03:00 becomes 07:00 when the default zone is UTC.
        return LocalDateTime.ofInstant(
            OffsetDateTime.parse(json.asString).toInstant(),
            ZoneId.systemDefault()
        )
    }

    override fun serialize(
        src: LocalDateTime,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement {
        // The zone rules pick the offset in force at that local time, and the value is then moved
        // to UTC. For example, 12:00 local at +03:00 is written as 09:00 with a Z suffix.
        val dateString = src
            .atOffset(ZoneId.systemDefault().rules.getOffset(src))
            .withOffsetSameInstant(ZoneOffset.UTC)
            .format(DateTimeFormatter.ISO_DATE_TIME)
        return JsonPrimitive(dateString)
    }
}

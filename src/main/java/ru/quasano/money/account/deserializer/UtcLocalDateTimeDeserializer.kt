/*
 * Reads a JSON date-time string with any offset into a LocalDateTime holding the UTC wall-clock
 * time, and writes values through a fixed pattern ending in a literal Z.
 */
package ru.quasano.money.account.deserializer

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import org.threeten.bp.LocalDateTime
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset
import org.threeten.bp.format.DateTimeFormatter

/**
 * Time adapter for date and time with milliseconds and UTC marker,
 * for example 1970-01-01T03:00:00.000Z.
 */
class UtcLocalDateTimeDeserializer : TypeAdapter<LocalDateTime>() {

    companion object {
        private val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
    }

    /**
     * 2020-01-01T12:00:00.000+03:00 becomes 09:00 whatever the device zone, because the instant is
     * mapped with ZoneOffset.UTC.
     */
    override fun read(reader: JsonReader): LocalDateTime {
        return LocalDateTime.ofInstant(
            OffsetDateTime.parse(reader.nextString()).toInstant(),
            ZoneOffset.UTC
        )
    }

    override fun write(writer: JsonWriter, value: LocalDateTime) {
        writer.value(value.atOffset(ZoneId.systemDefault().rules.getOffset(value)).format(formatter))
    }
}

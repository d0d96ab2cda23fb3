/*
 * Converts LocalDateTime to and from JSON strings carrying an offset, using the device's default
 * time zone in both directions.
 */
package ru.quasano.money.account.deserializer

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import org.threeten.bp.LocalDateTime
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter

class LocalDateTimeDeserializer : TypeAdapter<LocalDateTime>() {

    companion object {
        private val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX")
    }

    /**
     * Parsing uses the ISO offset parser, not formatter, and applies the offset first:
     * 2020-01-01T12:00:00.000+03:00 read on a UTC device yields 09:00.
     */
    override fun read(reader: JsonReader): LocalDateTime {
        return LocalDateTime.ofInstant(
            OffsetDateTime.parse(reader.nextString()).toInstant(),
            ZoneId.systemDefault()
        )
    }

    override fun write(writer: JsonWriter, value: LocalDateTime) {
        writer.value(value.atOffset(ZoneId.systemDefault().rules.getOffset(value)).format(formatter))
    }


}

/*
 * Converts between JSON timestamps that carry an offset and LocalDateTime in the device's default
 * time zone.
 */
package ru.quasano.money.cards.api.deserializer

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.io.IOException
import org.threeten.bp.LocalDateTime
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter

internal class LocalDateTimeTypeAdapter : TypeAdapter<LocalDateTime>() {

    companion object {
        private val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX")
    }

    @Throws(IOException::class)
    override fun read(reader: JsonReader): LocalDateTime {
        // Parsing goes through an Instant, so the original offset is lost. An input at +03:00 read
        // in a zone at +00:00 yields a local time three hours earlier.
        return LocalDateTime.ofInstant(
            OffsetDateTime.parse(reader.nextString()).toInstant(),
            ZoneId.systemDefault()
        )
    }

    @Throws(IOException::class)
    override fun write(writer: JsonWriter, value: LocalDateTime) {
        // The default zone's offset for this local time is appended through the XXX pattern, for
        // example +03:00, or Z for a zero offset.
        writer.value(
            value.atOffset(ZoneId.systemDefault().rules.getOffset(value))
                .format(formatter)
        )
    }

}

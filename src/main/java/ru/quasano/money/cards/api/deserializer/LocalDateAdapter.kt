/*
 * Converts LocalDate to and from JSON strings in ISO local date form: year, month and day with no
 * time or offset.
 */
package ru.quasano.money.cards.api.deserializer

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.io.IOException
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

internal class LocalDateAdapter : TypeAdapter<LocalDate>() {

    @Throws(IOException::class)
    override fun read(reader: JsonReader): LocalDate {
        // Any other layout, including one with a time part, makes parse throw
        // DateTimeParseException, which propagates out of read.
        return LocalDate.parse(reader.nextString(), DateTimeFormatter.ISO_LOCAL_DATE)
    }

    @Throws(IOException::class)
    override fun write(writer: JsonWriter, value: LocalDate) {
        writer.value(value.format(DateTimeFormatter.ISO_LOCAL_DATE))
    }

}

/*
 * Converts Period values to and from ISO-8601 period strings such as P1Y2M3D.
 */
package ru.quasano.money.cards.api.deserializer

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.io.IOException
import org.threeten.bp.Period

internal class PeriodTypeAdapter : TypeAdapter<Period>() {

    @Throws(IOException::class)
    override fun read(reader: JsonReader): Period {
        // parse and toString use the same ISO form, so a written value reads back equal. Malformed
        // text throws DateTimeParseException.
        return Period.parse(reader.nextString())
    }

    @Throws(IOException::class)
    override fun write(writer: JsonWriter, value: Period) {
        writer.value(value.toString())
    }

}

package ru.quasano.money.pfm.data

import com.google.gson.JsonParseException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import datetime.DateTime
import no.DateTimeParser
import java.text.ParseException

/**
 * Reads and writes the [DateTime] values of the spending analysis API as ISO-8601 strings; a JSON
 * null stays null.
 */
class DateTimeTypeAdapter : TypeAdapter<DateTime>() {

    override fun write(out: JsonWriter, value: DateTime?) {
        if (value == null) {
            out.nullValue()
        } else {
            out.value(value.toString())
        }
    }

    override fun read(reader: JsonReader): DateTime? {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        }
        return try {
            DateTimeParser.parse(reader.nextString())
        } catch (e: ParseException) {
            throw JsonParseException(e)
        }
    }
}

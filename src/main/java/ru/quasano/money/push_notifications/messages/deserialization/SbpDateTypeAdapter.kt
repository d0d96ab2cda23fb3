package ru.quasano.money.push_notifications.messages.deserialization

import com.google.gson.TypeAdapter
import com.google.gson.internal.bind.util.ISO8601Utils
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Десериализация даты в формате ISO 8601 с запасным форматом "MMM d, yyyy HH:mm:ss".
 */
internal class SbpDateTypeAdapter: TypeAdapter<Date>() {
    companion object {
        private val dateFormat = SimpleDateFormat("MMM d, yyyy HH:mm:ss", Locale.ENGLISH)
    }

    override fun read(reader: JsonReader): Date {
        val dateAsString = reader.nextString()
        return try {
            //читаем дату в формате zulu
            ISO8601Utils.parse(dateAsString, ParsePosition(0))
        } catch (e: Exception) {
            //"September 21, 2022 01:57:04" сначала предпринимаем безуспешную попытку сериализации через parse(...)
            synchronized(dateFormat) { dateFormat.parse(dateAsString) }
        }
    }

    override fun write(writer: JsonWriter, value: Date) {
        writer.value(ISO8601Utils.format(value))
    }

}

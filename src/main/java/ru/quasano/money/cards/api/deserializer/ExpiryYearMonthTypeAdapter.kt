/*
 * Converts card expiry values between year-month JSON strings and YearMonth, using one shared
 * formatter for reading and writing.
 */
package ru.quasano.money.cards.api.deserializer

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.io.IOException
import org.threeten.bp.YearMonth
import org.threeten.bp.format.DateTimeFormatter

internal class ExpiryYearMonthTypeAdapter : TypeAdapter<YearMonth>() {

    companion object {
        /**
         * The pattern needs a four-digit year, a hyphen and a two-digit month. Any other layout
         * makes parse throw DateTimeParseException.
         */
        private val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM")
    }

    @Throws(IOException::class)
    override fun read(reader: JsonReader): YearMonth {
        return YearMonth.parse(reader.nextString(), formatter)
    }

    @Throws(IOException::class)
    override fun write(writer: JsonWriter, value: YearMonth) {
        writer.value(value.format(formatter))
    }

}

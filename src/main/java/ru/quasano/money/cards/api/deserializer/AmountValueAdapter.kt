/*
 * Converts money amounts between JSON strings and BigDecimal.
 */
package ru.quasano.money.cards.api.deserializer

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.io.IOException
import java.math.BigDecimal

internal class AmountValueAdapter : TypeAdapter<BigDecimal>() {

    @Throws(IOException::class)
    override fun read(reader: JsonReader): BigDecimal {
        // nextString also accepts a JSON number token. Text that BigDecimal cannot parse reads as
        // zero instead of failing the whole document.
        val s = reader.nextString()
        return try {
            BigDecimal(s)
        } catch (nfe: NumberFormatException) {
            BigDecimal.ZERO
        }

    }

    @Throws(IOException::class)
    override fun write(writer: JsonWriter, value: BigDecimal) {
        // toPlainString writes 1E+3 as 1000, never in exponent form.
        writer.value(value.toPlainString())
    }

}

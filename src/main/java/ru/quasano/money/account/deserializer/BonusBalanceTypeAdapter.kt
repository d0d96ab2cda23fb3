/*
 * Maps BigDecimal to and from a JSON string; null values are written as JSON null.
 */
package ru.quasano.money.account.deserializer

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.math.BigDecimal

class BonusBalanceTypeAdapter : TypeAdapter<BigDecimal>() {

    override fun read(reader: JsonReader) = BigDecimal(reader.nextString())

    override fun write(writer: JsonWriter, value: BigDecimal?) {
        if (value == null) {
            writer.nullValue()
        } else {
            // toPlainString avoids exponent form, so 1E+3 is written as "1000".
            writer.value(value.toPlainString())
        }
    }
}

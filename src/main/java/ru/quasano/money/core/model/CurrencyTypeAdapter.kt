/*
 * Lets Gson read a currency from a bare JSON string and write a YmCurrency back as that same code
 * string.
 */
package ru.quasano.money.core.model

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class CurrencyTypeAdapter : TypeAdapter<YmCurrency>() {

    override fun read(reader: JsonReader): YmCurrency {

        // A JSON null here makes nextString throw, so a null currency is rejected.
        val currencyCode = reader.nextString()

        return YmCurrency(
            currencyCode = currencyCode
        )

    }

    override fun write(writer: JsonWriter, value: YmCurrency) {
        writer.value(value.currencyCode)
    }
}

/*
 * Converts a Currency to JSON as the string form of its numeric code, and reads it back by parsing
 * that string as an integer.
 */
package ru.quasano.money.core.model;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Type adapter for {@link Currency} object based on its numeric code.
 *
 */
public final class NumericCurrencyTypeAdapter extends TypeAdapter<Currency> {

    @Override
    public Currency read(JsonReader in) throws IOException {
        // A non-numeric string makes Integer.parseInt throw NumberFormatException before any
        // currency lookup.
        return Currency.parseNumericCode(Integer.parseInt(in.nextString()));
    }

    @Override
    public void write(JsonWriter out, Currency value) throws IOException {
        out.value(value.numericCode.toString());
    }
}

/*
 * Converts a Currency to and from its letter code in JSON: read hands the next string token to
 * Currency.parseAlphaCode, and write emits the currency's alphaCode field.
 */
package ru.quasano.money.push_notifications.messages.deserialization;

import androidx.annotation.NonNull;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import ru.quasano.money.core.model.Currency;

/**
 * {@link TypeAdapter} для {@link Currency}, парсящий валюту по буквенному коду.
 */
public final class AlphaCurrencyTypeAdapter extends TypeAdapter<Currency> {

    @NonNull
    @Override
    public Currency read(@NonNull JsonReader in) throws IOException {
        // Expects a string or number token; JsonReader.nextString throws IllegalStateException on
        // null or on a structural token.
        return Currency.parseAlphaCode(in.nextString());
    }

    @Override
    public void write(@NonNull JsonWriter out, @NonNull Currency value) throws IOException {
        out.value(value.alphaCode);
    }
}

package ru.quasano.money.model;

import androidx.annotation.NonNull;

import com.google.gson.TypeAdapter;

import java.io.IOException;

import ru.quasano.money.core.model.Currency;

/**
 * Use this class whenever you need to serialize or deserialize {@link Currency}
 * via {@link com.google.gson.Gson}.
 */
public final class AlphaCurrencyTypeAdapter extends TypeAdapter<Currency> {

    /**
     * The value is read as a string and handed to Currency.parseAlphaCode.
     */
    @NonNull
    @Override
    public Currency read(@NonNull com.google.gson.stream.JsonReader reader) throws IOException {
        return Currency.parseAlphaCode(reader.nextString());
    }

    @Override
    public void write(@NonNull com.google.gson.stream.JsonWriter writer, @NonNull Currency currency) throws IOException {
        // Writes only the alpha code, so a round trip keeps nothing else about the currency.
        writer.value(currency.alphaCode);
    }
}

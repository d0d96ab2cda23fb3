/*
 * Serializes MonetaryAmount2, the money type that Discount and FineInfo hold, to and from a JSON
 * object with value and currency keys. read collects both keys in any order, drops unknown ones
 * and builds an AutoValue_MonetaryAmount through MonetaryAmountValue. write emits both keys in
 * fixed order, value first. Both fields stay text, so an amount such as "1500.00" keeps its exact
 * digits and is not turned into a number by this adapter.
 */
package ru.quasano.sdk.fines.data.fastfines;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

@SuppressWarnings("all")
final class AutoValue_MonetaryAmount extends MonetaryAmountValue {

    /**
     * Package-private and built by read below. It only forwards both strings to
     * MonetaryAmountValue.
     */
    AutoValue_MonetaryAmount(
            final String value,
            final String currency
    ) {
        super(
                value,
                currency
        );
    }

    /**
     * Gson adapter for MonetaryAmount2. value and currency share one lazily fetched String adapter.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<MonetaryAmount2> {
        private volatile TypeAdapter<String> stringAdapter;

        @SuppressWarnings("rawtypes")
        private final Map<String, String> fieldNames;

        private final Gson gson;

        public GsonTypeAdapter(
                final Gson gson
        ) {
            this.gson = gson;
            final ArrayList<String> values = new ArrayList<>();
            values.add("value");
            values.add("currency");
            this.fieldNames = com.ryanharter.auto.value.gson.internal.Util.renameFields(MonetaryAmountValue.class, values, gson.fieldNamingStrategy());
        }

        @Override
        @SuppressWarnings("unchecked")
        public MonetaryAmount2 read(
                final com.google.gson.stream.JsonReader reader
        ) throws IOException {
            // A bare JSON null returns a null MonetaryAmount2, which lets the enclosing Discount
            // or FineInfo adapter receive null for its amount.
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            reader.beginObject();
            String value = null;
            String currency = null;
            while (reader.hasNext()) {
                final String _name = reader.nextName();
                // A key holding null is consumed and skipped, leaving that local null as if the
                // key were absent.
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "value":
                        if (stringAdapter == null) {
                            stringAdapter = gson.getAdapter(String.class);
                        }
                        value = stringAdapter.read(reader);
                        break;
                    case "currency":
                        if (stringAdapter == null) {
                            stringAdapter = gson.getAdapter(String.class);
                        }
                        currency = stringAdapter.read(reader);
                        break;
                    default:
                        // Keys other than value and currency are skipped whole, so extra fields in
                        // the input do no harm.
                        reader.skipValue();
                }
            }
            reader.endObject();
            // A key missing from the input reaches MonetaryAmountValue as null. Whether that is
            // accepted is decided by MonetaryAmountValue.
            return new AutoValue_MonetaryAmount(
                    value,
                    currency
            );
        }

        @Override
        public void write(
                final com.google.gson.stream.JsonWriter writer,
                final MonetaryAmount2 object
        ) throws IOException {
            // A null amount is written as JSON null, mirroring read's handling of a null token.
            if (object == null) {
                writer.nullValue();
                return;
            }
            writer.beginObject();
            writer.name("value");
            // A null value is written as nullValue after its name, so both names are emitted on
            // every call, subject to the writer's serializeNulls setting.
            if (object.getValue() == null) {
                writer.nullValue();
            } else {
                if (stringAdapter == null) {
                    stringAdapter = gson.getAdapter(String.class);
                }
                stringAdapter.write(writer, object.getValue());
            }
            writer.name("currency");
            if (object.getCurrency() == null) {
                writer.nullValue();
            } else {
                if (stringAdapter == null) {
                    stringAdapter = gson.getAdapter(String.class);
                }
                stringAdapter.write(writer, object.getCurrency());
            }
            // Ends the object so an enclosing writer can continue with its next name.
            writer.endObject();
        }

    }

}

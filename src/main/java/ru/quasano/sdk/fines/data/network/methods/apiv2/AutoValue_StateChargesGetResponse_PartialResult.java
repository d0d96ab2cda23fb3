/*
 * Serialises a partial result, which holds only a list of items, to and from a one-key JSON
 * object. The list adapter comes from a parameterized type token for List of Item, so each element
 * goes through whatever adapter Gson has registered for Item. That adapter is created on first use
 * by write or read and then cached for both.
 */
package ru.quasano.sdk.fines.data.network.methods.apiv2;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class AutoValue_StateChargesGetResponse_PartialResult extends PartialResultValue {

    /**
     * items may be null, because read passes null when the key is absent or its value is JSON
     * null.
     */
    AutoValue_StateChargesGetResponse_PartialResult(final List<StateChargesGetResponse.Item> items) {
        super(items);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<StateChargesGetResponse.PartialResult> {

        private final com.google.gson.Gson gson;
        /**
         * The adapter is built for List of Item, so the element type is known at runtime despite
         * erasure.
         */
        private volatile TypeAdapter<List<StateChargesGetResponse.Item>> itemsAdapter;
        private final Map<String, String> fieldNames;
        private static final List<String> FIELD_NAMES = new ArrayList<String>();

        static {
            FIELD_NAMES.add("items");
        }

        public GsonTypeAdapter(final com.google.gson.Gson gson) {
            this.gson = gson;
            this.fieldNames = com.ryanharter.auto.value.gson.internal.Util.renameFields(PartialResultValue.class, FIELD_NAMES, gson.fieldNamingStrategy());
        }

        @SuppressWarnings("unchecked")
        @Override
        public void write(final JsonWriter jsonWriter, final StateChargesGetResponse.PartialResult object) throws IOException {
            // A null result is written as JSON null instead of an object.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("items");
            if (object.getItems() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<StateChargesGetResponse.Item>> itemsAdapter = this.itemsAdapter;
                if (itemsAdapter == null) {
                    // getParameterized builds the List of Item type at runtime and getAdapter
                    // returns a wildcard-typed adapter, hence the unchecked cast allowed by the
                    // method's annotation.
                    this.itemsAdapter = itemsAdapter = (TypeAdapter<List<StateChargesGetResponse.Item>>) gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(List.class, StateChargesGetResponse.Item.class));
                }
                itemsAdapter.write(jsonWriter, object.getItems());
            }
            jsonWriter.endObject();
        }

        @SuppressWarnings("unchecked")
        @Override
        public StateChargesGetResponse.PartialResult read(final JsonReader jsonReader) throws IOException {
            // A top-level JSON null reads back as a null result.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            List<StateChargesGetResponse.Item> tempItems = null;
            while (jsonReader.hasNext()) {
                final String _name = jsonReader.nextName();
                JsonToken token = jsonReader.peek();
                // {"items":null} and {} both build the object with a null list, not an empty one.
                if (token == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "items": {
                        TypeAdapter<List<StateChargesGetResponse.Item>> itemsAdapter = this.itemsAdapter;
                        if (itemsAdapter == null) {
                            this.itemsAdapter = itemsAdapter = (TypeAdapter<List<StateChargesGetResponse.Item>>) gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(List.class, StateChargesGetResponse.Item.class));
                        }
                        // An empty JSON array reads as an empty list, which stays distinct from
                        // the null case above.
                        tempItems = itemsAdapter.read(jsonReader);
                        break;
                    }
                    default:
                        // Keys other than items are skipped with their whole value.
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            return new AutoValue_StateChargesGetResponse_PartialResult(tempItems);
        }
    }
}

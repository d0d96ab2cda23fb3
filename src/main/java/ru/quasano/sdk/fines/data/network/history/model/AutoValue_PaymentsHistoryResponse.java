/*
 * Provides the concrete page-of-history class and the Gson adapter that turns it into and out of a
 * JSON object with items and after keys. The adapter looks up both property adapters from the
 * supplied Gson on first use and caches them for later calls. Parsing ignores unknown keys and
 * JSON nulls, then hands both values to the constructor, which inherits the null check on items.
 */
package ru.quasano.sdk.fines.data.network.history.model;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class AutoValue_PaymentsHistoryResponse extends AbstractPaymentsHistoryResponse {

    /**
     * Forwards both values to the superclass, so a null items list throws NullPointerException
     * here.
     */
    AutoValue_PaymentsHistoryResponse(
            List<HistoryItem> items,
            @Nullable String after) {
        super(
                items,
                after);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<PaymentsHistoryResponse> {

        private final Gson gson;
        private final Map<String, String> serializedNames;
        /**
         * List<HistoryItem> has no class literal, so this adapter is fetched through a
         * parameterized TypeToken and cast, which is the cast the unchecked suppressions cover.
         */
        private volatile TypeAdapter<List<HistoryItem>> itemsAdapter;
        private volatile TypeAdapter<String> afterAdapter;

        public GsonTypeAdapter(Gson gson) {
            List<String> fieldNames = new ArrayList<>();
            fieldNames.add("items");
            fieldNames.add("after");
            this.gson = gson;
            this.serializedNames =
                    com.ryanharter.auto.value.gson.internal.Util.renameFields(
                            AbstractPaymentsHistoryResponse.class,
                            fieldNames,
                            gson.fieldNamingStrategy());
        }

        @SuppressWarnings("unchecked")
        @Override
        public void write(JsonWriter jsonWriter, PaymentsHistoryResponse object)
                throws IOException {
            // A null page is written as JSON null, the form read turns back into null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("items");
            if (object.getItems() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<HistoryItem>> itemsAdapter = this.itemsAdapter;
                if (itemsAdapter == null) {
                    itemsAdapter = this.itemsAdapter = (TypeAdapter<List<HistoryItem>>) gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(List.class, HistoryItem.class));
                }
                itemsAdapter.write(jsonWriter, object.getItems());
            }
            jsonWriter.name("after");
            // A null after goes through nullValue, so under the JsonWriter default the after key
            // is left out entirely.
            if (object.getAfter() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> afterAdapter = this.afterAdapter;
                if (afterAdapter == null) {
                    afterAdapter = this.afterAdapter = gson.getAdapter(String.class);
                }
                afterAdapter.write(jsonWriter, object.getAfter());
            }
            jsonWriter.endObject();
        }

        @SuppressWarnings("unchecked")
        @Override
        public PaymentsHistoryResponse read(JsonReader jsonReader) throws IOException {
            // A JSON null instead of an object yields null without calling the constructor.
            if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            List<HistoryItem> items = null;
            String after = null;
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                // A null value for either key leaves its local null, so {"items": null} ends the
                // same as a missing items key: the constructor throws NullPointerException with
                // the message Null items.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (name) {
                    case "items":
                        TypeAdapter<List<HistoryItem>> itemsAdapter = this.itemsAdapter;
                        if (itemsAdapter == null) {
                            itemsAdapter = this.itemsAdapter = (TypeAdapter<List<HistoryItem>>) gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(List.class, HistoryItem.class));
                        }
                        items = itemsAdapter.read(jsonReader);
                        break;
                    case "after":
                        TypeAdapter<String> afterAdapter = this.afterAdapter;
                        if (afterAdapter == null) {
                            afterAdapter = this.afterAdapter = gson.getAdapter(String.class);
                        }
                        after = afterAdapter.read(jsonReader);
                        break;
                    // Unknown keys have their values skipped so that the loop stays aligned on the
                    // next name.
                    default:
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // An empty items array is accepted, since only a null list is rejected.
            return new AutoValue_PaymentsHistoryResponse(
                    items,
                    after);
        }
    }
}

/*
 * Maps the reply to a state-charges request, which carries only a request id, to and from a
 * one-key JSON object with Gson's streaming API. The String adapter is fetched from the injected
 * Gson on first use and cached for both write and read.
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

final class AutoValue_StateChargesRequestResponse extends StateChargesRequestResponseValue {

    /**
     * requestId is null when the key was absent or its value was JSON null.
     */
    AutoValue_StateChargesRequestResponse(final String requestId) {
        super(requestId);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<StateChargesRequestResponse> {

        private final com.google.gson.Gson gson;
        private volatile TypeAdapter<String> requestIdAdapter;
        private final Map<String, String> fieldNames;
        private static final List<String> FIELD_NAMES = new ArrayList<String>();

        static {
            FIELD_NAMES.add("requestId");
        }

        public GsonTypeAdapter(final com.google.gson.Gson gson) {
            this.gson = gson;
            this.fieldNames = com.ryanharter.auto.value.gson.internal.Util.renameFields(StateChargesRequestResponseValue.class, FIELD_NAMES, gson.fieldNamingStrategy());
        }

        @SuppressWarnings("unchecked")
        @Override
        public void write(final JsonWriter jsonWriter, final StateChargesRequestResponse object) throws IOException {
            // A null response is written as JSON null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("requestId");
            // A missing id is written as an explicit null, so the output always has the requestId
            // key.
            if (object.getRequestId() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> requestIdAdapter = this.requestIdAdapter;
                if (requestIdAdapter == null) {
                    this.requestIdAdapter = requestIdAdapter = gson.getAdapter(String.class);
                }
                requestIdAdapter.write(jsonWriter, object.getRequestId());
            }
            jsonWriter.endObject();
        }

        @SuppressWarnings("unchecked")
        @Override
        public StateChargesRequestResponse read(final JsonReader jsonReader) throws IOException {
            // A top-level JSON null reads back as a null response.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            String tempRequestId = null;
            while (jsonReader.hasNext()) {
                final String _name = jsonReader.nextName();
                JsonToken token = jsonReader.peek();
                // A null value is consumed and skipped, leaving tempRequestId null.
                if (token == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "requestId": {
                        TypeAdapter<String> requestIdAdapter = this.requestIdAdapter;
                        if (requestIdAdapter == null) {
                            this.requestIdAdapter = requestIdAdapter = gson.getAdapter(String.class);
                        }
                        // If requestId appears more than once, the later value replaces the
                        // earlier one.
                        tempRequestId = requestIdAdapter.read(jsonReader);
                        break;
                    }
                    default:
                        // Any other key is skipped with its whole value.
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            return new AutoValue_StateChargesRequestResponse(tempRequestId);
        }
    }
}

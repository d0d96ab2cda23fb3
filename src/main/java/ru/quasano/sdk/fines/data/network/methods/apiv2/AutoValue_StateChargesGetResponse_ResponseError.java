/*
 * Reads and writes an error body with a string type and a numeric retry delay using Gson's
 * streaming API. write emits both keys every time, with type possibly null and retryAfter always a
 * number. read accepts missing, null or unknown keys and falls back to null for the type and 0 for
 * the delay. Adapters for String and Long are looked up lazily from the injected Gson and cached
 * for reuse by both methods.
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

final class AutoValue_StateChargesGetResponse_ResponseError extends ResponseErrorValue {

    /**
     * retryAfter is a primitive long, so an error that arrived without one carries 0.
     */
    AutoValue_StateChargesGetResponse_ResponseError(final String type, final long retryAfter) {
        super(type, retryAfter);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<StateChargesGetResponse.ResponseError> {

        private final com.google.gson.Gson gson;
        private volatile TypeAdapter<String> typeAdapter;
        /**
         * The Long adapter boxes the primitive on write and is unboxed on read.
         */
        private volatile TypeAdapter<Long> retryAfterAdapter;
        private final Map<String, String> fieldNames;
        private static final List<String> FIELD_NAMES = new ArrayList<String>();

        static {
            FIELD_NAMES.add("type");
            FIELD_NAMES.add("retryAfter");
        }

        public GsonTypeAdapter(final com.google.gson.Gson gson) {
            this.gson = gson;
            this.fieldNames = com.ryanharter.auto.value.gson.internal.Util.renameFields(ResponseErrorValue.class, FIELD_NAMES, gson.fieldNamingStrategy());
        }

        @SuppressWarnings("unchecked")
        @Override
        public void write(final JsonWriter jsonWriter, final StateChargesGetResponse.ResponseError object) throws IOException {
            // A null error is written as JSON null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("type");
            // A missing type is written as an explicit null, so the output always has the type
            // key.
            if (object.getType() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> typeAdapter = this.typeAdapter;
                if (typeAdapter == null) {
                    this.typeAdapter = typeAdapter = gson.getAdapter(String.class);
                }
                typeAdapter.write(jsonWriter, object.getType());
            }
            jsonWriter.name("retryAfter");
            // No null branch, because the primitive is always present and written as a number; a
            // delay of 30 becomes "retryAfter":30.
            TypeAdapter<Long> retryAfterAdapter = this.retryAfterAdapter;
            if (retryAfterAdapter == null) {
                this.retryAfterAdapter = retryAfterAdapter = gson.getAdapter(Long.class);
            }
            retryAfterAdapter.write(jsonWriter, object.getRetryAfter());
            jsonWriter.endObject();
        }

        @SuppressWarnings("unchecked")
        @Override
        public StateChargesGetResponse.ResponseError read(final JsonReader jsonReader) throws IOException {
            // A top-level JSON null reads back as a null error.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            String tempType = null;
            // 0 is also what a missing or null retryAfter produces, so a reader of the result
            // cannot tell those cases from an explicit 0.
            long tempRetryAfter = 0l;
            while (jsonReader.hasNext()) {
                final String _name = jsonReader.nextName();
                JsonToken token = jsonReader.peek();
                // Skipping nulls here also keeps the Long adapter's null result for a JSON null
                // from being unboxed into tempRetryAfter, which would throw.
                if (token == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "type": {
                        TypeAdapter<String> typeAdapter = this.typeAdapter;
                        if (typeAdapter == null) {
                            this.typeAdapter = typeAdapter = gson.getAdapter(String.class);
                        }
                        tempType = typeAdapter.read(jsonReader);
                        break;
                    }
                    case "retryAfter": {
                        TypeAdapter<Long> retryAfterAdapter = this.retryAfterAdapter;
                        if (retryAfterAdapter == null) {
                            this.retryAfterAdapter = retryAfterAdapter = gson.getAdapter(Long.class);
                        }
                        // The read value replaces any earlier one, so a repeated retryAfter key
                        // keeps the last value.
                        tempRetryAfter = retryAfterAdapter.read(jsonReader);
                        break;
                    }
                    default:
                        // Unrecognised keys are skipped with their whole value.
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            return new AutoValue_StateChargesGetResponse_ResponseError(tempType, tempRetryAfter);
        }
    }
}

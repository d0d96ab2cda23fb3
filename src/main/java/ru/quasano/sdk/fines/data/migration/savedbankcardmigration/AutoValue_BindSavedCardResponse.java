/*
 * Concrete value class for BindSavedCardResponse plus its Gson TypeAdapter, which converts between
 * a JSON object and an instance. The status and error values go to the BindSavedCardResponseBase
 * constructor, which requires status and allows a null error. The adapter keeps one cached Gson
 * adapter per field type, fetched on first use and shared by read and write.
 */
package ru.quasano.sdk.fines.data.migration.savedbankcardmigration;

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

final class AutoValue_BindSavedCardResponse extends BindSavedCardResponseBase {
    AutoValue_BindSavedCardResponse(
            BindSavedCardResponse.Status status,
            @Nullable String error) {
        super(status, error);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<BindSavedCardResponse> {
        private final Gson gson;
        /**
         * Each adapter is looked up lazily and cached. Volatile makes the stored value visible
         * across threads, and a race only repeats the lookup.
         */
        private volatile TypeAdapter<BindSavedCardResponse.Status> status_adapter;
        private volatile TypeAdapter<String> string_adapter;
        private final Map<String, String> realFieldNames;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
            List<String> fieldNames = new ArrayList<String>();
            fieldNames.add("status");
            fieldNames.add("error");
            realFieldNames = com.ryanharter.auto.value.gson.internal.Util.renameFields(BindSavedCardResponseBase.class, fieldNames, gson.fieldNamingStrategy());
        }

        @Override
        public BindSavedCardResponse read(JsonReader jsonReader) throws
                IOException {
            // A JSON null for the whole object yields null instead of an instance.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            BindSavedCardResponse.Status status = null;
            String error = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Null field values are skipped. A null status therefore reaches the constructor
                // as null and throws, while a null error simply stays null.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "error": {
                        TypeAdapter<String> tmpTypeAdapter = string_adapter;
                        if (tmpTypeAdapter == null) {
                            tmpTypeAdapter = string_adapter = this.gson.getAdapter(String.class);
                        }
                        error = tmpTypeAdapter.read(jsonReader);
                        break;
                    }
                    // Gson's enum adapter maps the strings success and refused to the Status
                    // constants. Any other string reads as null, so the constructor then throws.
                    case "status": {
                        TypeAdapter<BindSavedCardResponse.Status> tmpTypeAdapter = status_adapter;
                        if (tmpTypeAdapter == null) {
                            tmpTypeAdapter = status_adapter = this.gson.getAdapter(BindSavedCardResponse.Status.class);
                        }
                        status = tmpTypeAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        // Unrecognised keys are skipped with their whole value, so added server
                        // fields are ignored.
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // Throws NullPointerException when status was missing, null or unrecognised. A missing
            // error is allowed.
            return new AutoValue_BindSavedCardResponse(status, error);
        }

        @Override
        public void write(JsonWriter jsonWriter, BindSavedCardResponse object) throws
                IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("status");
            if (object.getStatus() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<BindSavedCardResponse.Status> tmpTypeAdapter = status_adapter;
                if (tmpTypeAdapter == null) {
                    tmpTypeAdapter = status_adapter = this.gson.getAdapter(BindSavedCardResponse.Status.class);
                }
                tmpTypeAdapter.write(jsonWriter, object.getStatus());
            }
            // error is nullable, so the null branch is taken for responses without an error text.
            // JsonWriter.nullValue then writes the key with null or drops it, depending on the
            // writer's serializeNulls setting.
            jsonWriter.name("error");
            if (object.getError() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> tmpTypeAdapter = string_adapter;
                if (tmpTypeAdapter == null) {
                    tmpTypeAdapter = string_adapter = this.gson.getAdapter(String.class);
                }
                tmpTypeAdapter.write(jsonWriter, object.getError());
            }
            jsonWriter.endObject();
        }
    }
}

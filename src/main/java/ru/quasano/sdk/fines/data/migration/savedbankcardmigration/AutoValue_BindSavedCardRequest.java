/*
 * Concrete value class for BindSavedCardRequest plus its Gson TypeAdapter, which turns a JSON
 * object into an instance and back. Both strings go to the BindSavedCardRequestBase constructor,
 * which stores them and rejects nulls, so an instance read from JSON always has both values. The
 * adapter looks up Gson's String adapter on first use and keeps it in a field that reads and
 * writes share.
 */
package ru.quasano.sdk.fines.data.migration.savedbankcardmigration;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class AutoValue_BindSavedCardRequest extends BindSavedCardRequestBase {
    AutoValue_BindSavedCardRequest(
            String moneySourceToken,
            String instanceId) {
        super(moneySourceToken, instanceId);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<BindSavedCardRequest> {
        private final Gson gson;
        /**
         * Set on first use by either field. It is volatile so other threads see the stored
         * adapter, and a race at worst looks it up twice.
         */
        private volatile TypeAdapter<String> string_adapter;
        private final Map<String, String> realFieldNames;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
            List<String> fieldNames = new ArrayList<String>();
            fieldNames.add("moneySourceToken");
            fieldNames.add("instanceId");
            realFieldNames = com.ryanharter.auto.value.gson.internal.Util.renameFields(BindSavedCardRequestBase.class, fieldNames, gson.fieldNamingStrategy());
        }

        @Override
        public BindSavedCardRequest read(JsonReader jsonReader) throws
                IOException {
            // A JSON null in place of the whole object gives a null result rather than an
            // instance.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            String moneySourceToken = null;
            String instanceId = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A null field value is consumed and skipped, which leaves the local null, so a
                // null moneySourceToken or instanceId ends in the constructor's
                // NullPointerException, the same as a missing key.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Keys are matched exactly. If a key repeats, the later value overwrites the
                // earlier one.
                switch (_name) {
                    case "moneySourceToken": {
                        TypeAdapter<String> tmpTypeAdapter = string_adapter;
                        if (tmpTypeAdapter == null) {
                            tmpTypeAdapter = string_adapter = this.gson.getAdapter(String.class);
                        }
                        moneySourceToken = tmpTypeAdapter.read(jsonReader);
                        break;
                    }
                    case "instanceId": {
                        TypeAdapter<String> tmpTypeAdapter = string_adapter;
                        if (tmpTypeAdapter == null) {
                            tmpTypeAdapter = string_adapter = this.gson.getAdapter(String.class);
                        }
                        instanceId = tmpTypeAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        // Unknown keys are skipped whole, nested objects included, so extra fields
                        // in the JSON do not stop parsing.
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // Throws NullPointerException from the base constructor if either key was missing or
            // null.
            return new AutoValue_BindSavedCardRequest(moneySourceToken, instanceId);
        }

        @Override
        public void write(JsonWriter jsonWriter, BindSavedCardRequest object) throws
                IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // Writes the two keys in a fixed order, moneySourceToken then instanceId. The null
            // branches below pass null to the writer, but an instance built through the base
            // constructor holds no nulls.
            jsonWriter.beginObject();
            jsonWriter.name("moneySourceToken");
            if (object.getMoneySourceToken() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> tmpTypeAdapter = string_adapter;
                if (tmpTypeAdapter == null) {
                    tmpTypeAdapter = string_adapter = this.gson.getAdapter(String.class);
                }
                tmpTypeAdapter.write(jsonWriter, object.getMoneySourceToken());
            }
            jsonWriter.name("instanceId");
            if (object.getInstanceId() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> tmpTypeAdapter = string_adapter;
                if (tmpTypeAdapter == null) {
                    tmpTypeAdapter = string_adapter = this.gson.getAdapter(String.class);
                }
                tmpTypeAdapter.write(jsonWriter, object.getInstanceId());
            }
            jsonWriter.endObject();
        }
    }
}

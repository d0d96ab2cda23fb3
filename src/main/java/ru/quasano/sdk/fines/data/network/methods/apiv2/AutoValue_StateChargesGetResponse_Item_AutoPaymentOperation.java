/*
 * Maps an auto-payment operation (an id, a status and an optional process date) to and from JSON
 * with Gson's streaming API. The nested adapter's write always emits a fixed three-key object. Its
 * read walks whatever keys arrive, fills local temporaries, and only at the end builds an
 * immutable instance through this class's constructor. Each value adapter is fetched lazily from
 * the injected Gson on first use in either direction and then cached, so write and read share
 * those fields.
 */
package ru.quasano.sdk.fines.data.network.methods.apiv2;

import androidx.annotation.Nullable;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import ru.quasano.sdk.fines.data.network.methods.apiv2.StateChargesGetResponse.Item.AutoPaymentOperation.Status;

/**
 * Concrete value type whose constructor the adapter's read calls; the state itself is held by the
 * superclass.
 */
final class AutoValue_StateChargesGetResponse_Item_AutoPaymentOperation extends $AutoValue_StateChargesGetResponse_Item_AutoPaymentOperation {

    /**
     * Only processDate is marked nullable, yet read passes null for any of the three when its key
     * is absent or its value is JSON null.
     */
    AutoValue_StateChargesGetResponse_Item_AutoPaymentOperation(
            final String id,
            final Status status,
            @Nullable final Date processDate) {
        super(id, status, processDate);
    }

    /**
     * Holds no state besides the Gson, the adapter cache and the name map, so one instance can
     * serve repeated reads and writes with the same Gson.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<StateChargesGetResponse.Item.AutoPaymentOperation> {

        private final com.google.gson.Gson gson;
        /**
         * Volatile so a thread that sees a non-null adapter sees a fully published one; each use
         * copies the field into a local so it is read once per branch.
         */
        private volatile TypeAdapter<String> idAdapter;
        private volatile TypeAdapter<Status> statusAdapter;
        private volatile TypeAdapter<Date> processDateAdapter;
        /**
         * Built in the constructor from FIELD_NAMES and the Gson naming strategy; write and read
         * below name keys with literals, so a naming strategy does not change the keys they
         * handle.
         */
        private final Map<String, String> fieldNames;
        /**
         * Static and shared by every adapter instance; the static block fills it once, before any
         * constructor runs.
         */
        private static final List<String> FIELD_NAMES = new ArrayList<String>();

        static {
            FIELD_NAMES.add("id");
            FIELD_NAMES.add("status");
            FIELD_NAMES.add("processDate");
        }

        public GsonTypeAdapter(final com.google.gson.Gson gson) {
            this.gson = gson;
            this.fieldNames = com.ryanharter.auto.value.gson.internal.Util.renameFields($AutoValue_StateChargesGetResponse_Item_AutoPaymentOperation.class, FIELD_NAMES, gson.fieldNamingStrategy());
        }

        @SuppressWarnings("unchecked")
        @Override
        public void write(final JsonWriter jsonWriter, final StateChargesGetResponse.Item.AutoPaymentOperation object) throws IOException {
            // A null operation becomes JSON null rather than an empty object, and read's null
            // check turns it back into null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("id");
            // Every key is written even when its value is missing, as an explicit null; an
            // operation with no process date ends with "processDate":null.
            if (object.getId() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> idAdapter = this.idAdapter;
                if (idAdapter == null) {
                    // The String adapter is fetched once and cached; read fills the same field, so
                    // whichever method runs first does the lookup.
                    this.idAdapter = idAdapter = gson.getAdapter(String.class);
                }
                idAdapter.write(jsonWriter, object.getId());
            }
            jsonWriter.name("status");
            if (object.getStatus() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Status> statusAdapter = this.statusAdapter;
                if (statusAdapter == null) {
                    this.statusAdapter = statusAdapter = gson.getAdapter(Status.class);
                }
                statusAdapter.write(jsonWriter, object.getStatus());
            }
            jsonWriter.name("processDate");
            if (object.getProcessDate() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Date> processDateAdapter = this.processDateAdapter;
                if (processDateAdapter == null) {
                    this.processDateAdapter = processDateAdapter = gson.getAdapter(Date.class);
                }
                processDateAdapter.write(jsonWriter, object.getProcessDate());
            }
            jsonWriter.endObject();
        }

        @SuppressWarnings("unchecked")
        @Override
        public StateChargesGetResponse.Item.AutoPaymentOperation read(final JsonReader jsonReader) throws IOException {
            // A top-level JSON null yields a null operation instead of failing in beginObject.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            com.google.gson.stream.JsonToken token;
            // Temporaries start as null, so any key that never appears stays null in the built
            // object.
            String tempId = null;
            Status tempStatus = null;
            Date tempProcessDate = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                token = jsonReader.peek();
                // A null value is consumed and skipped, leaving the temporary unchanged; a later
                // duplicate key with a real value still sets it.
                if (token == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "id":
                    // Either key name fills the id, and if both appear, the later one wins; write
                    // only ever emits "id".
                    case "autoPaymentOperationId": {
                        TypeAdapter<String> idAdapter = this.idAdapter;
                        if (idAdapter == null) {
                            this.idAdapter = idAdapter = gson.getAdapter(String.class);
                        }
                        tempId = idAdapter.read(jsonReader);
                        break;
                    }
                    case "status": {
                        TypeAdapter<Status> statusAdapter = this.statusAdapter;
                        if (statusAdapter == null) {
                            this.statusAdapter = statusAdapter = gson.getAdapter(Status.class);
                        }
                        tempStatus = statusAdapter.read(jsonReader);
                        break;
                    }
                    case "processDate": {
                        TypeAdapter<Date> processDateAdapter = this.processDateAdapter;
                        if (processDateAdapter == null) {
                            this.processDateAdapter = processDateAdapter = gson.getAdapter(Date.class);
                        }
                        tempProcessDate = processDateAdapter.read(jsonReader);
                        break;
                    }
                    default:
                        // An unknown key has its whole value skipped, nested objects and arrays
                        // included, so the loop lands on the next name.
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            return new AutoValue_StateChargesGetResponse_Item_AutoPaymentOperation(tempId, tempStatus, tempProcessDate);
        }
    }
}

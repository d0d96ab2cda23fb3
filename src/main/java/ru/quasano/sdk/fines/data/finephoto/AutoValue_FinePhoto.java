/*
 * Concrete FinePhoto plus its streaming Gson adapter. read walks one JSON object, picks up
 * base64Value and type by key, ignores every other key and any null member, and then hands the
 * collected values to the constructor; write emits both keys in a fixed order. The adapter fetches
 * the String and Integer adapters from its Gson on first use and keeps them in volatile fields
 * that read and write share.
 */
package ru.quasano.sdk.fines.data.finephoto;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

final class AutoValue_FinePhoto extends FinePhotoValue {

    /**
     * Both values may be null; neither this constructor nor FinePhotoValue checks them.
     */
    AutoValue_FinePhoto(@Nullable String base64Value, @Nullable Integer type) {
        super(base64Value, type);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<FinePhoto> {

        private final Map<String, String> fieldNames;
        private final Gson gson;
        /**
         * Null until first needed, then filled by whichever of read or write runs first.
         */
        private volatile TypeAdapter<String> string_adapter;
        private volatile TypeAdapter<Integer> integer__adapter;

        public GsonTypeAdapter(Gson gson) {
            ArrayList<String> realFieldNames = new ArrayList<>();
            realFieldNames.add("image");
            realFieldNames.add("type");
            this.gson = gson;
            this.fieldNames = com.ryanharter.auto.value.gson.internal.Util.renameFields(FinePhotoValue.class, realFieldNames, gson.fieldNamingStrategy());
        }

        @Override
        public FinePhoto read(com.google.gson.stream.JsonReader jsonReader) throws IOException {
            // A JSON null in place of the object yields a null FinePhoto rather than an empty one.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            String tempBase64Value = null;
            Integer tempType = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A member whose value is null is consumed and skipped, leaving the value null
                // just as an absent key does.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Keys must match exactly; if a key repeats, the later value overwrites the
                // earlier one.
                switch (_name) {
                    case "base64Value": {
                        // The volatile field is copied into a local so it is read once; if two
                        // threads race, both may fetch the adapter, which only repeats a lookup
                        // that Gson itself caches.
                        TypeAdapter<String> string_adapter = this.string_adapter;
                        if (string_adapter == null) {
                            this.string_adapter = string_adapter = this.gson.getAdapter(String.class);
                        }
                        tempBase64Value = string_adapter.read(jsonReader);
                        break;
                    }
                    case "type": {
                        TypeAdapter<Integer> integer__adapter = this.integer__adapter;
                        if (integer__adapter == null) {
                            this.integer__adapter = integer__adapter = this.gson.getAdapter(Integer.class);
                        }
                        // A value that is not an int fails with an exception instead of being
                        // skipped.
                        tempType = integer__adapter.read(jsonReader);
                        break;
                    }
                    default: {
                        // Unknown keys are skipped whole, nested objects included, so extra fields
                        // do not break parsing.
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // An object with neither key still produces an instance, with both values null.
            return new AutoValue_FinePhoto(tempBase64Value, tempType);
        }

        @Override
        public void write(com.google.gson.stream.JsonWriter jsonWriter, FinePhoto object) throws IOException {
            // A null photo writes JSON null.
            if (object == null) {
                jsonWriter.nullValue();
            } else {
                jsonWriter.beginObject();
                // Keys always go out as base64Value, then type; a null value is emitted as null,
                // and whether that pair appears at all depends on the writer's serializeNulls
                // setting.
                jsonWriter.name("base64Value");
                if (object.getBase64Value() == null) {
                    jsonWriter.nullValue();
                } else {
                    TypeAdapter<String> string_adapter = this.string_adapter;
                    if (string_adapter == null) {
                        this.string_adapter = string_adapter = this.gson.getAdapter(String.class);
                    }
                    string_adapter.write(jsonWriter, object.getBase64Value());
                }
                jsonWriter.name("type");
                if (object.getType() == null) {
                    jsonWriter.nullValue();
                } else {
                    TypeAdapter<Integer> integer__adapter = this.integer__adapter;
                    if (integer__adapter == null) {
                        this.integer__adapter = integer__adapter = this.gson.getAdapter(Integer.class);
                    }
                    integer__adapter.write(jsonWriter, object.getType());
                }
                jsonWriter.endObject();
            }
        }
    }

}

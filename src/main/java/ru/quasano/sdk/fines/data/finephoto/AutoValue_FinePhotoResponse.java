/*
 * Concrete FinePhotoResponse together with the streaming Gson adapter that turns one JSON object
 * into it and back. read gathers six members into local variables in whatever order the keys
 * arrive and only then calls the constructor, so the required-field checks in
 * FinePhotoResponseValue run once the whole object has been consumed. write walks the same six
 * getters in a fixed order. One lazily fetched String adapter serves the five text members and a
 * separate list adapter handles photos; both are cached in volatile fields shared by read and
 * write.
 */
package ru.quasano.sdk.fines.data.finephoto;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class AutoValue_FinePhotoResponse extends FinePhotoResponseValue {

    /**
     * Passes its arguments straight through; requestTime, code, comment and version must be
     * non-null or the superclass throws.
     */
    AutoValue_FinePhotoResponse(String requestTime, String code, @Nullable String divName, String comment, @Nullable List<FinePhoto> photos, String version) {
        super(requestTime, code, divName, comment, photos, version);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<FinePhotoResponse> {

        private final Map<String, String> fieldNames;
        private final Gson gson;
        /**
         * Shared by the five String members: requestTime, code, divName, comment and version.
         */
        private volatile TypeAdapter<String> string_adapter;
        /**
         * Adapter for the photos array, obtained from Gson for the parameterized type
         * List<FinePhoto>.
         */
        private volatile TypeAdapter<List<FinePhoto>> list__finePhoto_adapter;

        public GsonTypeAdapter(Gson gson) {
            ArrayList<String> realFieldNames = new ArrayList<>();
            realFieldNames.add("requestTime");
            realFieldNames.add("code");
            realFieldNames.add("divName");
            realFieldNames.add("comment");
            realFieldNames.add("photos");
            realFieldNames.add("version");
            this.gson = gson;
            this.fieldNames = com.ryanharter.auto.value.gson.internal.Util.renameFields(FinePhotoResponseValue.class, realFieldNames, gson.fieldNamingStrategy());
        }

        @Override
        public FinePhotoResponse read(com.google.gson.stream.JsonReader jsonReader) throws IOException {
            // JSON null for the whole response returns null without building an instance.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Every member starts as null, and any key absent from the JSON is still null when the
            // constructor runs.
            String tempRequestTime = null;
            String tempCode = null;
            String tempDivName = null;
            String tempComment = null;
            List<FinePhoto> tempPhotos = null;
            String tempVersion = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A member with a null value is treated as missing, which required members do not
                // tolerate: {"requestTime": null, ...} leaves tempRequestTime null, and the
                // constructor then throws NullPointerException "Null requestTime".
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Each case fetches its adapter lazily and reads one value; a later duplicate key
                // overwrites an earlier one.
                switch (_name) {
                    case "requestTime": {
                        // The volatile cache is read once into a local; a race between threads can
                        // fetch the adapter twice, which Gson answers from its own cache.
                        TypeAdapter<String> string_adapter = this.string_adapter;
                        if (string_adapter == null) {
                            this.string_adapter = string_adapter = this.gson.getAdapter(String.class);
                        }
                        tempRequestTime = string_adapter.read(jsonReader);
                        break;
                    }
                    case "code": {
                        TypeAdapter<String> string_adapter = this.string_adapter;
                        if (string_adapter == null) {
                            this.string_adapter = string_adapter = this.gson.getAdapter(String.class);
                        }
                        tempCode = string_adapter.read(jsonReader);
                        break;
                    }
                    case "divName": {
                        TypeAdapter<String> string_adapter = this.string_adapter;
                        if (string_adapter == null) {
                            this.string_adapter = string_adapter = this.gson.getAdapter(String.class);
                        }
                        tempDivName = string_adapter.read(jsonReader);
                        break;
                    }
                    case "comment": {
                        TypeAdapter<String> string_adapter = this.string_adapter;
                        if (string_adapter == null) {
                            this.string_adapter = string_adapter = this.gson.getAdapter(String.class);
                        }
                        tempComment = string_adapter.read(jsonReader);
                        break;
                    }
                    case "photos": {
                        TypeAdapter<List<FinePhoto>> list__finePhoto_adapter = this.list__finePhoto_adapter;
                        if (list__finePhoto_adapter == null) {
                            // TypeToken.getParameterized builds the List<FinePhoto> type at run
                            // time; Gson returns an adapter with a wildcard type, so the unchecked
                            // cast restores the element type the token describes.
                            this.list__finePhoto_adapter = list__finePhoto_adapter = (TypeAdapter<List<FinePhoto>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, FinePhoto.class));
                        }
                        // An empty array yields an empty list, which FinePhotoResponseValue.equals
                        // treats as different from null.
                        tempPhotos = list__finePhoto_adapter.read(jsonReader);
                        break;
                    }
                    case "version": {
                        TypeAdapter<String> string_adapter = this.string_adapter;
                        if (string_adapter == null) {
                            this.string_adapter = string_adapter = this.gson.getAdapter(String.class);
                        }
                        tempVersion = string_adapter.read(jsonReader);
                        break;
                    }
                    default: {
                        // Unknown keys, nested values included, are skipped so the reader stays
                        // aligned on the next name.
                        jsonReader.skipValue();
                    }
                }
            }
            // Closes the object opened by beginObject and checks that no members are left unread.
            jsonReader.endObject();
            // Construction happens only after the whole object is read, so if a required value is
            // missing, the reader is already past this object when the exception is thrown.
            return new AutoValue_FinePhotoResponse(tempRequestTime, tempCode, tempDivName, tempComment, tempPhotos, tempVersion);
        }

        @Override
        public void write(com.google.gson.stream.JsonWriter jsonWriter, FinePhotoResponse object) throws IOException {
            // A null response writes JSON null.
            if (object == null) {
                jsonWriter.nullValue();
            } else {
                jsonWriter.beginObject();
                // Members go out in a fixed order, whatever order read accepted them in; a null
                // getter value is written as JSON null, subject to the writer's serializeNulls
                // setting.
                jsonWriter.name("requestTime");
                // This null check also covers FinePhotoResponse implementations other than
                // FinePhotoResponseValue, whose constructor already forbids null here.
                if (object.getRequestTime() == null) {
                    jsonWriter.nullValue();
                } else {
                    TypeAdapter<String> string_adapter = this.string_adapter;
                    if (string_adapter == null) {
                        this.string_adapter = string_adapter = this.gson.getAdapter(String.class);
                    }
                    string_adapter.write(jsonWriter, object.getRequestTime());
                }
                jsonWriter.name("code");
                if (object.getCode() == null) {
                    jsonWriter.nullValue();
                } else {
                    TypeAdapter<String> string_adapter = this.string_adapter;
                    if (string_adapter == null) {
                        this.string_adapter = string_adapter = this.gson.getAdapter(String.class);
                    }
                    string_adapter.write(jsonWriter, object.getCode());
                }
                jsonWriter.name("divName");
                if (object.getDivName() == null) {
                    jsonWriter.nullValue();
                } else {
                    TypeAdapter<String> string_adapter = this.string_adapter;
                    if (string_adapter == null) {
                        this.string_adapter = string_adapter = this.gson.getAdapter(String.class);
                    }
                    string_adapter.write(jsonWriter, object.getDivName());
                }
                jsonWriter.name("comment");
                if (object.getComment() == null) {
                    jsonWriter.nullValue();
                } else {
                    TypeAdapter<String> string_adapter = this.string_adapter;
                    if (string_adapter == null) {
                        this.string_adapter = string_adapter = this.gson.getAdapter(String.class);
                    }
                    string_adapter.write(jsonWriter, object.getComment());
                }
                jsonWriter.name("photos");
                if (object.getPhotos() == null) {
                    jsonWriter.nullValue();
                } else {
                    TypeAdapter<List<FinePhoto>> list__finePhoto_adapter = this.list__finePhoto_adapter;
                    if (list__finePhoto_adapter == null) {
                        // Same lazy fetch as in read; whichever method runs first fills the shared
                        // cache.
                        this.list__finePhoto_adapter = list__finePhoto_adapter = (TypeAdapter<List<FinePhoto>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, FinePhoto.class));
                    }
                    list__finePhoto_adapter.write(jsonWriter, object.getPhotos());
                }
                jsonWriter.name("version");
                if (object.getVersion() == null) {
                    jsonWriter.nullValue();
                } else {
                    TypeAdapter<String> string_adapter = this.string_adapter;
                    if (string_adapter == null) {
                        this.string_adapter = string_adapter = this.gson.getAdapter(String.class);
                    }
                    string_adapter.write(jsonWriter, object.getVersion());
                }
                jsonWriter.endObject();
            }
        }
    }

}

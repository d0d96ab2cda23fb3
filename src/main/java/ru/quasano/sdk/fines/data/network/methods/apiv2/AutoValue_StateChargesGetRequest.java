/*
 * Converts a request carrying a single requestId string to and from JSON through a Gson
 * TypeAdapter. write emits an object with one "requestId" key. read accepts that key, skips any
 * other, and builds the request from what it found. The String adapter is taken from the Gson
 * instance on first use and cached in a field that both directions share.
 */
package ru.quasano.sdk.fines.data.network.methods.apiv2;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Adds no fields of its own and passes the requestId unchanged to StateChargesGetRequestValue.
 */
final class AutoValue_StateChargesGetRequest extends StateChargesGetRequestValue {

  AutoValue_StateChargesGetRequest(
      String requestId) {
    super(requestId);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<StateChargesGetRequest> {

    private final Map<String, String> realFieldNames;

    private final Gson gson;
    /**
     * Starts as null and is filled the first time it is needed. Because it is volatile, a value
     * set by one thread is seen by others, and a race only repeats the lookup.
     */
    private volatile TypeAdapter<String> stringAdapter;

    /**
     * Only records the Gson instance and the renamed field names; no adapter is fetched here, so
     * building the adapter does not touch Gson's registry.
     */
    public GsonTypeAdapter(Gson gson) {
      List<String> fieldNames = new ArrayList<>();
      fieldNames.add("requestId");
      this.gson = gson;
      this.realFieldNames = com.ryanharter.auto.value.gson.internal.Util.renameFields(StateChargesGetRequestValue.class, fieldNames, gson.fieldNamingStrategy());
    }

    @Override
    public void write(JsonWriter jsonWriter, StateChargesGetRequest object) throws IOException {
      // A null request is written as a JSON null instead of an object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("requestId");
      // A null requestId goes to nullValue(), so whether the key appears in the output depends on
      // the writer's serializeNulls setting.
      if (object.getRequestId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getRequestId());
      }
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public StateChargesGetRequest read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null yields a null request instead of failing in beginObject.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String requestId = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // The null token is consumed and skipped, so requestId keeps its null default; without
        // nextNull the reader would still be sitting on that token.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "requestId": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            requestId = stringAdapter.read(jsonReader);
            break;
          }
          default: {
            // An unknown key's value is skipped whole, nested objects and arrays included, so
            // extra fields from the server don't break parsing.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // When the key is missing or null, the request is built with a null requestId.
      return new AutoValue_StateChargesGetRequest(requestId);
    }

  }

}

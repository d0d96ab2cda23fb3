/*
 * Concrete value class and the Gson adapter that reads and writes PushSubscribeRequest as a JSON
 * object of three strings. The JSON names come from fieldNames, which the constructor computes
 * once from the property names and the Gson instance's field naming strategy. Both read and write
 * look names up there, so the two directions stay in step. Reading feeds values into the builder,
 * whose build call reports any missing property.
 */
package ru.quasano.sdk.fines.domain.push.newpush;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

final class AutoValue_PushSubscribeRequest extends AbstractPushSubscribeRequest {

  AutoValue_PushSubscribeRequest(
      String uuid,
      String applicationName,
      String notificationToken) {
    super(uuid, applicationName, notificationToken);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<PushSubscribeRequest> {

    private final Map<String, String> fieldNames;

    private final Gson gson;

    /**
     * One String adapter serves all three properties. It is fetched from Gson on first use and
     * cached in a volatile field so other threads see it.
     */
    private volatile TypeAdapter<String> stringAdapter;

    public GsonTypeAdapter(Gson gson) {
      ArrayList<String> fieldNames = new ArrayList<String>();
      fieldNames.add("uuid");
      fieldNames.add("applicationName");
      fieldNames.add("notificationToken");
      this.gson = gson;
      this.fieldNames = com.ryanharter.auto.value.gson.internal.Util.renameFields(AbstractPushSubscribeRequest.class, fieldNames, gson.fieldNamingStrategy());
    }
    @Override 
    public PushSubscribeRequest read(com.google.gson.stream.JsonReader jsonReader) throws IOException {
      // JSON null maps to a null request.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      PushSubscribeRequest.Builder builder = PushSubscribeRequest.builder();
      while (jsonReader.hasNext()) {
        String name = jsonReader.nextName();
        // Null values are skipped, so a property sent as null counts as missing and build then
        // throws IllegalStateException.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (name) {
          // Every key falls to default because names are matched at runtime against the mapped
          // names, not constants. Break leaves the switch and the loop moves on to the next key.
          default: {
            if (fieldNames.get("uuid").equals(name)) {
              TypeAdapter<String> stringAdapter = this.stringAdapter;
              if (stringAdapter == null) {
                this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
              }
              // A repeated key calls the setter again, so the last occurrence wins.
              builder.setUuid(stringAdapter.read(jsonReader));
              break;
            }
            if (fieldNames.get("applicationName").equals(name)) {
              TypeAdapter<String> stringAdapter = this.stringAdapter;
              if (stringAdapter == null) {
                this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
              }
              builder.setApplicationName(stringAdapter.read(jsonReader));
              break;
            }
            if (fieldNames.get("notificationToken").equals(name)) {
              TypeAdapter<String> stringAdapter = this.stringAdapter;
              if (stringAdapter == null) {
                this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
              }
              builder.setNotificationToken(stringAdapter.read(jsonReader));
              break;
            }
            // Reached only when the key matches none of the three names; the value is discarded.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // For example, an object with only uuid and applicationName fails here with "Missing
      // required properties: notificationToken".
      return builder.build();
    }
    @Override
    public void write(com.google.gson.stream.JsonWriter jsonWriter, PushSubscribeRequest object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name(fieldNames.get("uuid"));
      // This keeps the output valid JSON even if a getter returns null.
      if (object.getUuid() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getUuid());
      }
      jsonWriter.name(fieldNames.get("applicationName"));
      if (object.getApplicationName() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getApplicationName());
      }
      jsonWriter.name(fieldNames.get("notificationToken"));
      if (object.getNotificationToken() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getNotificationToken());
      }
      jsonWriter.endObject();
    }

  }

}

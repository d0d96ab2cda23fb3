/*
 * Concrete value class plus its Gson adapter, which converts a NotificationConfirmRequest to a
 * JSON object with keys notificationId and notificationConfirmationType and back. Reading collects
 * both values into locals and passes them to the constructor. The base class's null checks
 * therefore require both keys to be present with non-null values. The String and ChannelType
 * adapters are fetched from the shared Gson on first use and cached for both reading and writing.
 */
package ru.quasano.sdk.fines.data.push.confirm;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonToken;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

final class AutoValue_NotificationConfirmRequest extends AbstractNotificationConfirmRequest {

  AutoValue_NotificationConfirmRequest(
      String notificationId,
      NotificationConfirmRequest.ChannelType channelType) {
    super(notificationId, channelType);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<NotificationConfirmRequest> {

    private final Map<String, String> fieldNames;

    private final Gson gson;

    /**
     * Lazily filled caches. Volatile makes a stored adapter visible to other threads; if two
     * threads race, both look the adapter up and the later store wins.
     */
    private volatile TypeAdapter<String> stringAdapter;

    private volatile TypeAdapter<NotificationConfirmRequest.ChannelType> channelTypeAdapter;

    public GsonTypeAdapter(Gson gson) {
      ArrayList<String> fieldNames = new ArrayList<String>();
      fieldNames.add("notificationId");
      fieldNames.add("channelType");
      this.gson = gson;
      this.fieldNames = com.ryanharter.auto.value.gson.internal.Util.renameFields(AbstractNotificationConfirmRequest.class, fieldNames, gson.fieldNamingStrategy());
    }
    @Override 
    public NotificationConfirmRequest read(com.google.gson.stream.JsonReader jsonReader) throws IOException {
      // A JSON null yields a null request instead of an object.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      NotificationConfirmRequest.ChannelType tmpChannelType = null;
      String tmpNotificationId = null;
      while (jsonReader.hasNext()) {
        String name = jsonReader.nextName();
        // A key whose value is null is consumed and ignored, which leaves that property unset. The
        // constructor then throws NullPointerException.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (name) {
          // ChannelType is read by Gson's enum handling, which maps serialized names such as Email
          // or Push to constants.
          case "notificationConfirmationType": {
            TypeAdapter<NotificationConfirmRequest.ChannelType> channelTypeAdapter = this.channelTypeAdapter;
            if (channelTypeAdapter == null) {
              this.channelTypeAdapter = channelTypeAdapter = gson.getAdapter(NotificationConfirmRequest.ChannelType.class);
            }
            tmpChannelType = channelTypeAdapter.read(jsonReader);
            continue;
          }
          case "notificationId": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            tmpNotificationId = stringAdapter.read(jsonReader);
            continue;
          }
          // Unrecognised keys are skipped, so extra fields do not break parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // If either key was missing, its local is still null and the base constructor throws. For
      // example, {"notificationId":"7"} fails with Null channelType.
      jsonReader.endObject();
      return new AutoValue_NotificationConfirmRequest(
          tmpNotificationId,
          tmpChannelType);
    }
    @Override
    public void write(JsonWriter jsonWriter, NotificationConfirmRequest object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("notificationId");
      // This keeps the output well-formed even if a getter returns null.
      if (object.getNotificationId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getNotificationId());
      }
      jsonWriter.name("notificationConfirmationType");
      if (object.getChannelType() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<NotificationConfirmRequest.ChannelType> channelTypeAdapter = this.channelTypeAdapter;
        if (channelTypeAdapter == null) {
          this.channelTypeAdapter = channelTypeAdapter = gson.getAdapter(NotificationConfirmRequest.ChannelType.class);
        }
        channelTypeAdapter.write(jsonWriter, object.getChannelType());
      }
      jsonWriter.endObject();
    }

  }

}

/*
 * Reads and writes FastFinesResponse JSON through Gson. The nested adapter turns an object with an
 * items array into an AutoValue_FastFinesResponse, handing each element to the adapter Gson holds
 * for FineInfo, and writes the set back out as an items array. FastFinesResponseValue rejects a
 * null set, so input with items missing or null makes read throw NullPointerException. An empty
 * array gives an empty set.
 */
package ru.quasano.sdk.fines.data.fastfines;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("all")
final class AutoValue_FastFinesResponse extends FastFinesResponseValue {

  /**
   * Only reached from read below. The set passed here becomes the response's stored items.
   */
  AutoValue_FastFinesResponse(
      final Set<FineInfo> items
  ) {
    super(
        items
    );
  }

  public static final class GsonTypeAdapter extends TypeAdapter<FastFinesResponse> {
    private volatile TypeAdapter<Set<FineInfo>> itemsAdapter;

    @SuppressWarnings("rawtypes")
    private final Map<String, String> fieldNames;

    private final Gson gson;

    public GsonTypeAdapter(
        final Gson gson
    ) {
      this.gson = gson;
      final ArrayList<String> values = new ArrayList<>();
      values.add("items");
      this.fieldNames = com.ryanharter.auto.value.gson.internal.Util.renameFields(FastFinesResponseValue.class, values, gson.fieldNamingStrategy());
    }

    @Override
    @SuppressWarnings("unchecked")
    public FastFinesResponse read(
        final com.google.gson.stream.JsonReader reader
    ) throws IOException {
      if (reader.peek() == JsonToken.NULL) {
        reader.nextNull();
        return null;
      }
      reader.beginObject();
      Set<FineInfo> items = null;
      while (reader.hasNext()) {
        final String _name = reader.nextName();
        // Consuming the null before continue keeps the reader on a name for the next loop pass.
        // Here it also leaves items null, which the constructor then rejects.
        if (reader.peek() == JsonToken.NULL) {
          reader.nextNull();
          continue;
        }
        switch (_name) {
          case "items":
            if (itemsAdapter == null) {
              // A parameterized Set<FineInfo> token lets Gson build a collection adapter that
              // reads each array element as FineInfo. Entries equal under FineInfo.equals
              // collapse, so an array holding two equal fines yields a set of one.
              itemsAdapter = (TypeAdapter<Set<FineInfo>>) gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(Set.class, FineInfo.class));
            }
            items = itemsAdapter.read(reader);
            break;
          default:
            // Keys other than items are skipped with their whole value, so the loop reads the next
            // name correctly.
            reader.skipValue();
        }
      }
      reader.endObject();
      return new AutoValue_FastFinesResponse(
          items
      );
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(
        final com.google.gson.stream.JsonWriter writer,
        final FastFinesResponse object
    ) throws IOException {
      if (object == null) {
        writer.nullValue();
        return;
      }
      writer.beginObject();
      writer.name("items");
      // A null set is written as nullValue. An empty set is written as an empty array.
      if (object.getItems() == null) {
        writer.nullValue();
      } else {
        if (itemsAdapter == null) {
          itemsAdapter = (TypeAdapter<Set<FineInfo>>) gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(Set.class, FineInfo.class));
        }
        // Elements are written in the set's iteration order, each through Gson's adapter for
        // FineInfo.
        itemsAdapter.write(writer, object.getItems());
      }
      writer.endObject();
    }

  }

}

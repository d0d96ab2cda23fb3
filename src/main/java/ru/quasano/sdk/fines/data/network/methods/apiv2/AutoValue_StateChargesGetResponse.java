/*
 * Converts a charges response to and from JSON: a list of items, a partial result and an error,
 * each of which may be null. write always passes all three keys in a fixed order, handing each
 * non-null value to a Gson adapter. That adapter is resolved on first use and cached in a volatile
 * field. read walks the object's keys in any order and feeds the known ones into the builder from
 * StateChargesGetResponse.builder(). It skips unknown keys and null values, and finishes with
 * builder.build().
 */
package ru.quasano.sdk.fines.data.network.methods.apiv2;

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

final class AutoValue_StateChargesGetResponse extends StateChargesGetResponseValue {

  /**
   * All three values may be null; they are passed unchanged to StateChargesGetResponseValue.
   */
  AutoValue_StateChargesGetResponse(
      @Nullable List<Item> items,
      @Nullable PartialResult partialResult,
      @Nullable ResponseError error) {
    super(items, partialResult, error);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<StateChargesGetResponse> {

    private final Map<String, String> realFieldNames;

    private final Gson gson;
    /**
     * The three caches start empty and are shared by write and read. Each is filled the first time
     * its value type is met, and volatile makes the stored adapter visible across threads.
     */
    private volatile TypeAdapter<List<Item>> list__item_adapter;
    private volatile TypeAdapter<PartialResult> partialResult_adapter;
    private volatile TypeAdapter<ResponseError> responseError_adapter;

    public GsonTypeAdapter(Gson gson) {
      List<String> fieldNames = new ArrayList<>();
      fieldNames.add("items");
      fieldNames.add("partialResult");
      fieldNames.add("error");
      this.gson = gson;
      // Records the listed property names after they pass through the Gson field naming strategy.
      this.realFieldNames = com.ryanharter.auto.value.gson.internal.Util.renameFields(StateChargesGetResponseValue.class, fieldNames, gson.fieldNamingStrategy());
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, StateChargesGetResponse object) throws IOException {
      // A null response is written as a JSON null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("items");
      // A null part goes to nullValue(), so whether its key appears depends on the writer's
      // serializeNulls setting.
      if (object.getItems() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<Item>> list__item_adapter = this.list__item_adapter;
        if (list__item_adapter == null) {
          // The cast is unchecked because a TypeToken built by getParameterized is typed
          // TypeToken<?>. The parameterized List<Item> token is what lets Gson pick the Item
          // adapter for every element.
          this.list__item_adapter = list__item_adapter = (TypeAdapter<List<Item>>) gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(List.class, Item.class));
        }
        list__item_adapter.write(jsonWriter, object.getItems());
      }
      // The partial result is written under "result", the same key read matches below, so the two
      // directions round-trip.
      jsonWriter.name("result");
      if (object.getResult() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<PartialResult> partialResult_adapter = this.partialResult_adapter;
        if (partialResult_adapter == null) {
          this.partialResult_adapter = partialResult_adapter = gson.getAdapter(PartialResult.class);
        }
        partialResult_adapter.write(jsonWriter, object.getResult());
      }
      jsonWriter.name("error");
      if (object.getError() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<ResponseError> responseError_adapter = this.responseError_adapter;
        if (responseError_adapter == null) {
          this.responseError_adapter = responseError_adapter = gson.getAdapter(ResponseError.class);
        }
        responseError_adapter.write(jsonWriter, object.getError());
      }
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public StateChargesGetResponse read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null gives a null response instead of an exception from beginObject.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      ResponseBuilder builder = StateChargesGetResponse.builder();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is consumed without calling a setter, so an explicit null and a missing key
        // leave the builder in the same state.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "items": {
            TypeAdapter<List<Item>> list__item_adapter = this.list__item_adapter;
            if (list__item_adapter == null) {
              this.list__item_adapter = list__item_adapter = (TypeAdapter<List<Item>>) gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(List.class, Item.class));
            }
            builder.setItems(list__item_adapter.read(jsonReader));
            break;
          }
          // If a key repeats, its setter is called again and the later value is the one passed to
          // the builder.
          case "result": {
            TypeAdapter<PartialResult> partialResult_adapter = this.partialResult_adapter;
            if (partialResult_adapter == null) {
              this.partialResult_adapter = partialResult_adapter = gson.getAdapter(PartialResult.class);
            }
            builder.setResult(partialResult_adapter.read(jsonReader));
            break;
          }
          case "error": {
            TypeAdapter<ResponseError> responseError_adapter = this.responseError_adapter;
            if (responseError_adapter == null) {
              this.responseError_adapter = responseError_adapter = gson.getAdapter(ResponseError.class);
            }
            builder.setError(responseError_adapter.read(jsonReader));
            break;
          }
          default: {
            // Unknown keys are skipped along with their whole value, so new server fields don't
            // stop parsing.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Whatever the builder does with values that never arrived decides the outcome for missing
      // keys.
      return builder.build();
    }

  }

}

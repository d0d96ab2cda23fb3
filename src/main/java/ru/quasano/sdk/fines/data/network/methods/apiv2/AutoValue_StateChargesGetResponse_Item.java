/*
 * Converts one charge item to and from JSON. The item holds twenty-two values: identifiers, three
 * dates, the amount, payment parameters, discounts, two flags, offense details and an auto-payment
 * operation. The nested GsonTypeAdapter passes every key to the writer in a fixed order. It reads
 * keys in any order into the builder from StateChargesGetResponse.Item.builder(), skipping unknown
 * keys and null values. One adapter for each value type is looked up from the Gson instance on
 * first need and cached in a volatile field that write and read share. So a single String adapter
 * serves all twelve string fields and a single Date adapter serves all three dates.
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
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.quasano.sdk.fines.data.network.history.model.Amount;
import ru.quasano.sdk.fines.data.network.methods.apiv2.StateChargesGetResponse.Item.ItemBuilder;

/**
 * Adds no fields of its own; every value is passed unchanged to
 * $AutoValue_StateChargesGetResponse_Item.
 */
final class AutoValue_StateChargesGetResponse_Item extends $AutoValue_StateChargesGetResponse_Item {

  AutoValue_StateChargesGetResponse_Item(
      String type,
      @Nullable Date dueDate,
      @Nullable String driverLicense,
      @Nullable String vehicleRegCertificate,
      String supplierBillId,
      @Nullable Date chargeDate,
      Amount amount,
      String description,
      HashMap<String, String> paymentParams,
      @Nullable String articleCode,
      @Nullable String location,
      @Nullable List<Discount> discounts,
      boolean hasPhoto,
      boolean hasDetails,
      @Nullable String koapDescription,
      @Nullable String koapDescriptionShort,
      @Nullable List<String> linkedSupplierBillIds,
      @Nullable AutoPaymentOperation autoPaymentOperation,
      @Nullable String payerName,
      @Nullable String offensePlace,
      @Nullable Date offenseDate,
      @Nullable String offenseName) {
    super(type, dueDate, driverLicense, vehicleRegCertificate, supplierBillId, chargeDate, amount, description, paymentParams, articleCode, location, discounts, hasPhoto, hasDetails, koapDescription, koapDescriptionShort, linkedSupplierBillIds, autoPaymentOperation, payerName, offensePlace, offenseDate, offenseName);
  }

  /**
   * Handles StateChargesGetResponse.Item in both directions. Each instance is bound to the Gson
   * passed in, and every nested value is converted with that Gson's adapters and settings.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<StateChargesGetResponse.Item> {

    /**
     * Mapping produced from the listed property names by the Gson field naming strategy, computed
     * once per adapter instance.
     */
    private final Map<String, String> realFieldNames;

    private final Gson gson;
    /**
     * Each cache starts null and is filled the first time write or read needs that type. Because
     * the fields are volatile, an adapter stored by one thread is seen by others, and a race only
     * repeats a lookup.
     */
    private volatile TypeAdapter<String> string_adapter;
    private volatile TypeAdapter<Date> date_adapter;
    private volatile TypeAdapter<Amount> amount_adapter;
    /**
     * Typed as HashMap rather than Map, so read hands the builder the HashMap type that the item
     * constructor takes.
     */
    private volatile TypeAdapter<HashMap<String, String>> hashMap_string_string_adapter;
    private volatile TypeAdapter<List<Discount>> list__discount_adapter;
    /**
     * A boxed Boolean adapter shared by the hasPhoto and hasDetails flags in both directions.
     */
    private volatile TypeAdapter<Boolean> boolean__adapter;
    private volatile TypeAdapter<List<String>> list__string_adapter;
    private volatile TypeAdapter<AutoPaymentOperation> autoPaymentOperation_adapter;

    /**
     * Builds the name list in property order and passes it, with the item class and Gson's naming
     * strategy, to Util.renameFields. The adapter caches stay empty here, so construction never
     * asks Gson for an adapter.
     */
    public GsonTypeAdapter(Gson gson) {
      List<String> fieldNames = new ArrayList<>();
      fieldNames.add("type");
      fieldNames.add("dueDate");
      fieldNames.add("driverLicense");
      fieldNames.add("vehicleRegCertificate");
      fieldNames.add("supplierBillId");
      fieldNames.add("chargeDate");
      fieldNames.add("amount");
      fieldNames.add("description");
      fieldNames.add("serverPaymentParams");
      fieldNames.add("articleCode");
      fieldNames.add("location");
      fieldNames.add("discounts");
      fieldNames.add("hasPhoto");
      fieldNames.add("hasDetails");
      fieldNames.add("koapDescription");
      fieldNames.add("koapDescriptionShort");
      fieldNames.add("linkedSupplierBillIds");
      fieldNames.add("autoPaymentOperation");
      fieldNames.add("payerName");
      fieldNames.add("offensePlace");
      fieldNames.add("offenseDate");
      fieldNames.add("offenseName");
      this.gson = gson;
      this.realFieldNames = com.ryanharter.auto.value.gson.internal.Util.renameFields($AutoValue_StateChargesGetResponse_Item.class, fieldNames, gson.fieldNamingStrategy());
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, StateChargesGetResponse.Item object) throws IOException {
      // A null item is written as a JSON null instead of an object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Keys go out in a fixed order. A null reference field is sent to nullValue(), so whether
      // its key appears depends on the writer's serializeNulls setting.
      jsonWriter.beginObject();
      jsonWriter.name("type");
      if (object.getType() == null) {
        jsonWriter.nullValue();
      } else {
        // The volatile field is read once into a local, so the null check and the write use the
        // same reference. If it was null, the adapter just fetched is stored for every later
        // string field.
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          this.string_adapter = string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.getType());
      }
      // Dates go through the Date adapter of this Gson instance, so their text form follows the
      // date format configured on it.
      jsonWriter.name("dueDate");
      if (object.getDueDate() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Date> date_adapter = this.date_adapter;
        if (date_adapter == null) {
          this.date_adapter = date_adapter = gson.getAdapter(Date.class);
        }
        date_adapter.write(jsonWriter, object.getDueDate());
      }
      jsonWriter.name("driverLicense");
      if (object.getDriverLicense() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          this.string_adapter = string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.getDriverLicense());
      }
      jsonWriter.name("vehicleRegCertificate");
      if (object.getVehicleRegCertificate() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          this.string_adapter = string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.getVehicleRegCertificate());
      }
      jsonWriter.name("supplierBillId");
      if (object.getSupplierBillId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          this.string_adapter = string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.getSupplierBillId());
      }
      jsonWriter.name("chargeDate");
      if (object.getChargeDate() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Date> date_adapter = this.date_adapter;
        if (date_adapter == null) {
          this.date_adapter = date_adapter = gson.getAdapter(Date.class);
        }
        date_adapter.write(jsonWriter, object.getChargeDate());
      }
      jsonWriter.name("amount");
      if (object.getAmount() == null) {
        jsonWriter.nullValue();
      } else {
        // amount is written by whatever adapter the Gson instance holds for Amount, usually as a
        // nested object.
        TypeAdapter<Amount> amount_adapter = this.amount_adapter;
        if (amount_adapter == null) {
          this.amount_adapter = amount_adapter = gson.getAdapter(Amount.class);
        }
        amount_adapter.write(jsonWriter, object.getAmount());
      }
      jsonWriter.name("description");
      if (object.getDescription() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          this.string_adapter = string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.getDescription());
      }
      // Written under "paymentParams", the same key the read path matches, so the map round-trips.
      jsonWriter.name("paymentParams");
      if (object.getPaymentParams() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<HashMap<String, String>> hashMap_string_string_adapter = this.hashMap_string_string_adapter;
        if (hashMap_string_string_adapter == null) {
          // The cast is unchecked because getParameterized yields TypeToken<?>. The String, String
          // parameters make Gson write the map as a JSON object whose values are strings.
          this.hashMap_string_string_adapter = hashMap_string_string_adapter = (TypeAdapter<HashMap<String, String>>) gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(HashMap.class, String.class, String.class));
        }
        hashMap_string_string_adapter.write(jsonWriter, object.getPaymentParams());
      }
      jsonWriter.name("articleCode");
      if (object.getArticleCode() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          this.string_adapter = string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.getArticleCode());
      }
      jsonWriter.name("location");
      if (object.getLocation() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          this.string_adapter = string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.getLocation());
      }
      jsonWriter.name("discounts");
      if (object.getDiscounts() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<Discount>> list__discount_adapter = this.list__discount_adapter;
        if (list__discount_adapter == null) {
          // The parameterized List<Discount> token makes Gson write a JSON array and convert each
          // element with the adapter it holds for Discount.
          this.list__discount_adapter = list__discount_adapter = (TypeAdapter<List<Discount>>) gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(List.class, Discount.class));
        }
        list__discount_adapter.write(jsonWriter, object.getDiscounts());
      }
      // The two flags are written without a null check, each boxed to Boolean and written as true
      // or false through the shared adapter.
      jsonWriter.name("hasPhoto");
      TypeAdapter<Boolean> boolean__adapter = this.boolean__adapter;
      if (boolean__adapter == null) {
        this.boolean__adapter = boolean__adapter = gson.getAdapter(Boolean.class);
      }
      boolean__adapter.write(jsonWriter, object.hasPhoto());
      jsonWriter.name("hasDetails");
      // Needs a new local name because boolean__adapter is already declared in this method's
      // scope. It reads the same cached field, so the adapter fetched for hasPhoto is reused here.
      TypeAdapter<Boolean> boolean__adapter_1 = this.boolean__adapter;
      if (boolean__adapter_1 == null) {
        this.boolean__adapter = boolean__adapter_1 = gson.getAdapter(Boolean.class);
      }
      boolean__adapter_1.write(jsonWriter, object.hasDetails());
      jsonWriter.name("koapDescription");
      if (object.getKoapDescription() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          this.string_adapter = string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.getKoapDescription());
      }
      jsonWriter.name("koapDescriptionShort");
      if (object.getKoapDescriptionShort() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          this.string_adapter = string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.getKoapDescriptionShort());
      }
      jsonWriter.name("linkedSupplierBillIds");
      if (object.getLinkedSupplierBillIds() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<String>> list__string_adapter = this.list__string_adapter;
        if (list__string_adapter == null) {
          // linkedSupplierBillIds is written as a JSON array of strings through a List<String>
          // adapter cached apart from the plain String adapter.
          this.list__string_adapter = list__string_adapter = (TypeAdapter<List<String>>) gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(List.class, String.class));
        }
        list__string_adapter.write(jsonWriter, object.getLinkedSupplierBillIds());
      }
      jsonWriter.name("autoPaymentOperation");
      if (object.getAutoPaymentOperation() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<AutoPaymentOperation> autoPaymentOperation_adapter = this.autoPaymentOperation_adapter;
        if (autoPaymentOperation_adapter == null) {
          // The auto-payment operation is written by whatever adapter Gson holds for
          // AutoPaymentOperation.
          this.autoPaymentOperation_adapter = autoPaymentOperation_adapter = gson.getAdapter(AutoPaymentOperation.class);
        }
        autoPaymentOperation_adapter.write(jsonWriter, object.getAutoPaymentOperation());
      }
      jsonWriter.name("payerName");
      if (object.getPayerName() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          this.string_adapter = string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.getPayerName());
      }
      jsonWriter.name("offensePlace");
      if (object.getOffensePlace() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          this.string_adapter = string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.getOffensePlace());
      }
      jsonWriter.name("offenseDate");
      if (object.getOffenseDate() == null) {
        jsonWriter.nullValue();
      } else {
        // offenseDate reuses the Date adapter cached for dueDate and chargeDate, so all three
        // dates share one text format.
        TypeAdapter<Date> date_adapter = this.date_adapter;
        if (date_adapter == null) {
          this.date_adapter = date_adapter = gson.getAdapter(Date.class);
        }
        date_adapter.write(jsonWriter, object.getOffenseDate());
      }
      jsonWriter.name("offenseName");
      if (object.getOffenseName() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          this.string_adapter = string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.getOffenseName());
      }
      // If a nested adapter throws, the exception leaves before this call, and the writer is left
      // inside an unfinished object.
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public StateChargesGetResponse.Item read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null gives a null item instead of an exception from beginObject.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      // Gson's beginObject throws IllegalStateException when the next token is not the start of an
      // object, for example an array.
      jsonReader.beginObject();
      // The builder collects values as keys arrive, so key order in the JSON does not matter.
      // Values for keys that never appear stay as the builder started them when build() runs.
      ItemBuilder builder = StateChargesGetResponse.Item.builder();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // The null token is consumed and no setter is called, so an explicit null and a missing
        // key are treated the same.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Keys are matched exactly and case-sensitively. If a key repeats, its setter is called
        // again with the later value.
        switch (_name) {
          case "type": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              this.string_adapter = string_adapter = gson.getAdapter(String.class);
            }
            builder.setType(string_adapter.read(jsonReader));
            break;
          }
          // With Gson's built-in Date handling, a date string it cannot parse raises
          // JsonSyntaxException, which ends the read of the whole item.
          case "dueDate": {
            TypeAdapter<Date> date_adapter = this.date_adapter;
            if (date_adapter == null) {
              this.date_adapter = date_adapter = gson.getAdapter(Date.class);
            }
            builder.setDueDate(date_adapter.read(jsonReader));
            break;
          }
          case "driverLicense": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              this.string_adapter = string_adapter = gson.getAdapter(String.class);
            }
            builder.setDriverLicense(string_adapter.read(jsonReader));
            break;
          }
          case "vehicleRegCertificate": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              this.string_adapter = string_adapter = gson.getAdapter(String.class);
            }
            builder.setVehicleRegCertificate(string_adapter.read(jsonReader));
            break;
          }
          case "supplierBillId": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              this.string_adapter = string_adapter = gson.getAdapter(String.class);
            }
            builder.setSupplierBillId(string_adapter.read(jsonReader));
            break;
          }
          case "chargeDate": {
            TypeAdapter<Date> date_adapter = this.date_adapter;
            if (date_adapter == null) {
              this.date_adapter = date_adapter = gson.getAdapter(Date.class);
            }
            builder.setChargeDate(date_adapter.read(jsonReader));
            break;
          }
          // The Amount adapter consumes the entire nested value, so the loop resumes at the next
          // key.
          case "amount": {
            TypeAdapter<Amount> amount_adapter = this.amount_adapter;
            if (amount_adapter == null) {
              this.amount_adapter = amount_adapter = gson.getAdapter(Amount.class);
            }
            builder.setAmount(amount_adapter.read(jsonReader));
            break;
          }
          case "description": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              this.string_adapter = string_adapter = gson.getAdapter(String.class);
            }
            builder.setDescription(string_adapter.read(jsonReader));
            break;
          }
          // Reads a JSON object into a HashMap of strings. Gson's map adapter throws
          // JsonSyntaxException if the same key appears twice inside it.
          case "paymentParams": {
            TypeAdapter<HashMap<String, String>> hashMap_string_string_adapter = this.hashMap_string_string_adapter;
            if (hashMap_string_string_adapter == null) {
              this.hashMap_string_string_adapter = hashMap_string_string_adapter = (TypeAdapter<HashMap<String, String>>) gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(HashMap.class, String.class, String.class));
            }
            builder.setPaymentParams(hashMap_string_string_adapter.read(jsonReader));
            break;
          }
          case "articleCode": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              this.string_adapter = string_adapter = gson.getAdapter(String.class);
            }
            builder.setArticleCode(string_adapter.read(jsonReader));
            break;
          }
          case "location": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              this.string_adapter = string_adapter = gson.getAdapter(String.class);
            }
            builder.setLocation(string_adapter.read(jsonReader));
            break;
          }
          // The list adapter consumes the whole array and converts each element with Gson's
          // adapter for Discount.
          case "discounts": {
            TypeAdapter<List<Discount>> list__discount_adapter = this.list__discount_adapter;
            if (list__discount_adapter == null) {
              this.list__discount_adapter = list__discount_adapter = (TypeAdapter<List<Discount>>) gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(List.class, Discount.class));
            }
            builder.setDiscounts(list__discount_adapter.read(jsonReader));
            break;
          }
          // Gson's Boolean adapter also accepts a JSON string, parsing it with
          // Boolean.parseBoolean. So "TRUE" reads as true, while "yes" or "1" reads as false.
          case "hasPhoto": {
            TypeAdapter<Boolean> boolean__adapter = this.boolean__adapter;
            if (boolean__adapter == null) {
              this.boolean__adapter = boolean__adapter = gson.getAdapter(Boolean.class);
            }
            builder.setHasPhoto(boolean__adapter.read(jsonReader));
            break;
          }
          // Uses the same cached Boolean adapter as hasPhoto, so the two flags follow identical
          // rules.
          case "hasDetails": {
            TypeAdapter<Boolean> boolean__adapter = this.boolean__adapter;
            if (boolean__adapter == null) {
              this.boolean__adapter = boolean__adapter = gson.getAdapter(Boolean.class);
            }
            builder.setHasDetails(boolean__adapter.read(jsonReader));
            break;
          }
          case "koapDescription": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              this.string_adapter = string_adapter = gson.getAdapter(String.class);
            }
            builder.setKoapDescription(string_adapter.read(jsonReader));
            break;
          }
          case "koapDescriptionShort": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              this.string_adapter = string_adapter = gson.getAdapter(String.class);
            }
            builder.setKoapDescriptionShort(string_adapter.read(jsonReader));
            break;
          }
          // Reads a JSON array of strings. This adapter is cached apart from the String adapter
          // used for single values.
          case "linkedSupplierBillIds": {
            TypeAdapter<List<String>> list__string_adapter = this.list__string_adapter;
            if (list__string_adapter == null) {
              this.list__string_adapter = list__string_adapter = (TypeAdapter<List<String>>) gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(List.class, String.class));
            }
            builder.setLinkedSupplierBillIds(list__string_adapter.read(jsonReader));
            break;
          }
          // The nested value is handed whole to Gson's adapter for AutoPaymentOperation.
          case "autoPaymentOperation": {
            TypeAdapter<AutoPaymentOperation> autoPaymentOperation_adapter = this.autoPaymentOperation_adapter;
            if (autoPaymentOperation_adapter == null) {
              this.autoPaymentOperation_adapter = autoPaymentOperation_adapter = gson.getAdapter(AutoPaymentOperation.class);
            }
            builder.setAutoPaymentOperation(autoPaymentOperation_adapter.read(jsonReader));
            break;
          }
          case "payerName": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              this.string_adapter = string_adapter = gson.getAdapter(String.class);
            }
            builder.setPayerName(string_adapter.read(jsonReader));
            break;
          }
          case "offensePlace": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              this.string_adapter = string_adapter = gson.getAdapter(String.class);
            }
            builder.setOffensePlace(string_adapter.read(jsonReader));
            break;
          }
          // Parsed with the same cached Date adapter as the other two dates.
          case "offenseDate": {
            TypeAdapter<Date> date_adapter = this.date_adapter;
            if (date_adapter == null) {
              this.date_adapter = date_adapter = gson.getAdapter(Date.class);
            }
            builder.setOffenseDate(date_adapter.read(jsonReader));
            break;
          }
          case "offenseName": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              this.string_adapter = string_adapter = gson.getAdapter(String.class);
            }
            builder.setOffenseName(string_adapter.read(jsonReader));
            break;
          }
          // Any other key is skipped with its whole value, nested parts included, so extra server
          // fields do not stop parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // Consumes the closing brace. The reader is then positioned after this item, which lets an
      // enclosing list adapter continue with the next element.
      jsonReader.endObject();
      // Whatever the builder does with values that were never set decides the outcome when
      // required keys are missing.
      return builder.build();
    }

  }

}

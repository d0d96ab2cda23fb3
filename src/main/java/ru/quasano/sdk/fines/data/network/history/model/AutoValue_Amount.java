/*
 * Provides the concrete Amount class and its streaming Gson adapter. The adapter writes an object
 * with the keys "value" and "currency" and reads the same keys back. It builds the result through
 * the generated constructor, which throws if either field ends up null. Delegate adapters for
 * BigDecimal and Currency come from the shared Gson and are cached on first use.
 */
package ru.quasano.sdk.fines.data.network.history.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Currency;
import java.util.Map;

/**
 * Adds only a constructor and the adapter; the fields and their value semantics come from the
 * superclass.
 */
final class AutoValue_Amount extends $AutoValue_Amount {

  AutoValue_Amount(
      BigDecimal amount,
      Currency currency) {
    super(amount, currency);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Amount> {
    private final Map<String, String> fieldNames;
    private final Gson gson;
    /**
     * Both delegates are fetched lazily on first use. volatile plus the copy into a local lets
     * concurrent threads at worst fetch the same adapter twice, and never read a half-set field.
     */
    private volatile TypeAdapter<Currency> currencyAdapter;
    private volatile TypeAdapter<BigDecimal> bigDecimalAdapter;

    public GsonTypeAdapter(Gson gson) {
      ArrayList<String> fieldNames = new ArrayList<String>();
      fieldNames.add("amount");
      fieldNames.add("currency");
      this.gson = gson;
      this.fieldNames = com.ryanharter.auto.value.gson.internal.Util.renameFields($AutoValue_Amount.class, fieldNames, gson.fieldNamingStrategy());
    }

    @Override
    public void write(com.google.gson.stream.JsonWriter jsonWriter, Amount object) throws IOException {
      // A null Amount is written as JSON null instead of an object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // The JSON key is "value" although the Java property is amount, matching the @SerializedName
      // on the getter.
      jsonWriter.name("value");
      if (object.getAmount() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<BigDecimal> bigDecimalAdapter = this.bigDecimalAdapter;
        if (bigDecimalAdapter == null) {
          this.bigDecimalAdapter = bigDecimalAdapter = gson.getAdapter(BigDecimal.class);
        }
        bigDecimalAdapter.write(jsonWriter, object.getAmount());
      }
      jsonWriter.name("currency");
      if (object.getCurrency() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Currency> currencyAdapter = this.currencyAdapter;
        if (currencyAdapter == null) {
          this.currencyAdapter = currencyAdapter = gson.getAdapter(Currency.class);
        }
        currencyAdapter.write(jsonWriter, object.getCurrency());
      }
      jsonWriter.endObject();
    }

    @Override
    public Amount read(com.google.gson.stream.JsonReader jsonReader) throws IOException {
      // A JSON null in place of the object reads back as a null Amount.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      BigDecimal amount = null;
      Currency currency = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null field value is consumed and skipped, leaving that local null, so the constructor
        // below then throws. For example, {"value":null,"currency":"RUB"} fails with "Null
        // amount".
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "value": {
            TypeAdapter<BigDecimal> bigDecimalAdapter = this.bigDecimalAdapter;
            if (bigDecimalAdapter == null) {
              this.bigDecimalAdapter = bigDecimalAdapter = gson.getAdapter(BigDecimal.class);
            }
            amount = bigDecimalAdapter.read(jsonReader);
            break;
          }
          case "currency": {
            TypeAdapter<Currency> currencyAdapter = this.currencyAdapter;
            if (currencyAdapter == null) {
              this.currencyAdapter = currencyAdapter = gson.getAdapter(Currency.class);
            }
            currency = currencyAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are skipped whole, nested objects included, so extra server fields do not
          // break parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // A missing "value" or "currency" key leaves that local null, and the superclass constructor
      // then throws NullPointerException.
      return new AutoValue_Amount(
          amount,
          currency);
    }
  }
}

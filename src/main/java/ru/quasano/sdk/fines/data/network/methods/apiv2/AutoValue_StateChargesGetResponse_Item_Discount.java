/*
 * Converts a discount (amount, valid-till date, percent and an eternal flag) between JSON and an
 * immutable value object with Gson's streaming API. write always emits four keys, with null for
 * missing object fields. read collects whichever keys are present into locals and calls this
 * class's constructor once at the end. Adapters for Amount, Date, BigDecimal and Boolean are
 * fetched lazily from the shared Gson and cached in volatile fields, so write and read reuse the
 * same instances. Both directions use the key discountedPercent for the percent, so output written
 * here reads back here.
 */
package ru.quasano.sdk.fines.data.network.methods.apiv2;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import ru.quasano.sdk.fines.data.network.history.model.Amount;

final class AutoValue_StateChargesGetResponse_Item_Discount extends $AutoValue_StateChargesGetResponse_Item_Discount {

    /**
     * isEternalDiscount is primitive, so unlike the other three arguments it is always true or
     * false, never null.
     */
    AutoValue_StateChargesGetResponse_Item_Discount(final Amount amount, final Date validTill, final BigDecimal discountPercent, final boolean isEternalDiscount) {
        super(amount, validTill, discountPercent, isEternalDiscount);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<StateChargesGetResponse.Item.Discount> {

        private final com.google.gson.Gson gson;
        private volatile TypeAdapter<Amount> amountAdapter;
        private volatile TypeAdapter<Date> validTillAdapter;
        private volatile TypeAdapter<BigDecimal> discountPercentAdapter;
        /**
         * The boxed Boolean adapter serves the primitive flag by autoboxing on write and unboxing
         * on read.
         */
        private volatile TypeAdapter<Boolean> eternalDiscountAdapter;
        private final Map<String, String> fieldNames;
        /**
         * Static list shared by every adapter instance; it only feeds the fieldNames map built in
         * the constructor.
         */
        private static final List<String> FIELD_NAMES = new ArrayList<String>();

        static {
            FIELD_NAMES.add("amount");
            FIELD_NAMES.add("date");
            FIELD_NAMES.add("discountPercent");
            FIELD_NAMES.add("isEternalDiscount");
        }

        /**
         * Keeps the Gson used for lazy adapter lookups and builds fieldNames from FIELD_NAMES with
         * that Gson's naming strategy.
         */
        public GsonTypeAdapter(final com.google.gson.Gson gson) {
            this.gson = gson;
            this.fieldNames = com.ryanharter.auto.value.gson.internal.Util.renameFields($AutoValue_StateChargesGetResponse_Item_Discount.class, FIELD_NAMES, gson.fieldNamingStrategy());
        }

        @SuppressWarnings("unchecked")
        @Override
        public void write(final JsonWriter jsonWriter, final StateChargesGetResponse.Item.Discount object) throws IOException {
            // A null discount is written as JSON null, which read maps back to null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("amount");
            if (object.getAmount() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Amount> amountAdapter = this.amountAdapter;
                if (amountAdapter == null) {
                    this.amountAdapter = amountAdapter = gson.getAdapter(Amount.class);
                }
                amountAdapter.write(jsonWriter, object.getAmount());
            }
            // The cached Date adapter chooses the JSON form of validTill, so the date settings of
            // the injected Gson shape this value.
            jsonWriter.name("validTill");
            if (object.getValidTill() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Date> validTillAdapter = this.validTillAdapter;
                if (validTillAdapter == null) {
                    this.validTillAdapter = validTillAdapter = gson.getAdapter(Date.class);
                }
                validTillAdapter.write(jsonWriter, object.getValidTill());
            }
            // The key written here must match the case read accepts; renaming it in only one
            // method would drop the percent on a round trip.
            jsonWriter.name("discountedPercent");
            if (object.getDiscountedPercent() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<BigDecimal> discountPercentAdapter = this.discountPercentAdapter;
                if (discountPercentAdapter == null) {
                    this.discountPercentAdapter = discountPercentAdapter = gson.getAdapter(BigDecimal.class);
                }
                discountPercentAdapter.write(jsonWriter, object.getDiscountedPercent());
            }
            jsonWriter.name("isEternalDiscount");
            // No null branch because the flag is primitive: it is boxed and always written, for
            // example false for a discount that is not eternal.
            TypeAdapter<Boolean> eternalDiscountAdapter = this.eternalDiscountAdapter;
            if (eternalDiscountAdapter == null) {
                this.eternalDiscountAdapter = eternalDiscountAdapter = gson.getAdapter(Boolean.class);
            }
            eternalDiscountAdapter.write(jsonWriter, object.isEternalDiscount());
            jsonWriter.endObject();
        }

        @SuppressWarnings("unchecked")
        @Override
        public StateChargesGetResponse.Item.Discount read(final JsonReader jsonReader) throws IOException {
            // A top-level JSON null returns null before beginObject is reached.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            Amount tempAmount = null;
            Date tempValidTill = null;
            BigDecimal tempDiscountPercent = null;
            // Defaults to false, so a missing or JSON-null flag reads as a discount that is not
            // eternal.
            boolean tempEternalDiscount = false;
            while (jsonReader.hasNext()) {
                final String _name = jsonReader.nextName();
                JsonToken token = jsonReader.peek();
                // Skipping nulls here also guards the primitive flag: Gson's Boolean adapter
                // yields null for a JSON null, and unboxing that into tempEternalDiscount would
                // throw.
                if (token == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "amount": {
                        TypeAdapter<Amount> amountAdapter = this.amountAdapter;
                        if (amountAdapter == null) {
                            this.amountAdapter = amountAdapter = gson.getAdapter(Amount.class);
                        }
                        tempAmount = amountAdapter.read(jsonReader);
                        break;
                    }
                    case "validTill": {
                        TypeAdapter<Date> validTillAdapter = this.validTillAdapter;
                        if (validTillAdapter == null) {
                            this.validTillAdapter = validTillAdapter = gson.getAdapter(Date.class);
                        }
                        tempValidTill = validTillAdapter.read(jsonReader);
                        break;
                    }
                    case "discountedPercent": {
                        TypeAdapter<BigDecimal> discountPercentAdapter = this.discountPercentAdapter;
                        if (discountPercentAdapter == null) {
                            this.discountPercentAdapter = discountPercentAdapter = gson.getAdapter(BigDecimal.class);
                        }
                        tempDiscountPercent = discountPercentAdapter.read(jsonReader);
                        break;
                    }
                    case "isEternalDiscount": {
                        TypeAdapter<Boolean> eternalDiscountAdapter = this.eternalDiscountAdapter;
                        if (eternalDiscountAdapter == null) {
                            this.eternalDiscountAdapter = eternalDiscountAdapter = gson.getAdapter(Boolean.class);
                        }
                        // Unboxing cannot meet null here, because null tokens never reach the
                        // switch.
                        tempEternalDiscount = eternalDiscountAdapter.read(jsonReader);
                        break;
                    }
                    default:
                        // Any other key is skipped with its full value, keeping the reader aligned
                        // on the next name.
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // Absent keys leave amount, validTill and discountPercent null and the flag false in
            // the built object.
            return new AutoValue_StateChargesGetResponse_Item_Discount(tempAmount, tempValidTill, tempDiscountPercent, tempEternalDiscount);
        }
    }
}

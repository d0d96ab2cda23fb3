/*
 * Converts Discount values to and from JSON with Gson. The nested GsonTypeAdapter reads an object
 * with amount, validTill and discountedPercent into an AutoValue_Discount, and writes any Discount
 * back out through its three getters. The concrete class only forwards its arguments to
 * DiscountValue, and that constructor rejects nulls. So when a JSON object lacks any of the three
 * keys, or holds null for one, read ends in a NullPointerException instead of returning a partial
 * Discount. Nested values go to adapters taken from the Gson instance on first use.
 */
package ru.quasano.sdk.fines.data.fastfines;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Map;

@SuppressWarnings("all")
final class AutoValue_Discount extends DiscountValue {

    /**
     * Package-private and built by the adapter's read below. Each argument must be non-null,
     * because DiscountValue throws NullPointerException otherwise.
     */
    AutoValue_Discount(
            final MonetaryAmount2 amount,
            final String validTill,
            final BigDecimal discountedPercent
    ) {
        super(
                amount,
                validTill,
                discountedPercent
        );
    }

    public static final class GsonTypeAdapter extends TypeAdapter<Discount> {
        /**
         * Fetched on the first read or write rather than in the constructor, so building this
         * adapter does not yet resolve MonetaryAmount2's adapter. Being volatile, a cached adapter
         * is visible to other threads that share this adapter instance.
         */
        private volatile TypeAdapter<MonetaryAmount2> amountAdapter;

        private volatile TypeAdapter<String> validTillAdapter;

        private volatile TypeAdapter<BigDecimal> discountedPercentAdapter;

        @SuppressWarnings("rawtypes")
        private final Map<String, String> fieldNames;

        private final Gson gson;

        public GsonTypeAdapter(
                final Gson gson
        ) {
            this.gson = gson;
            final ArrayList<String> values = new ArrayList<>();
            values.add("amount");
            values.add("validTill");
            values.add("discountedPercent");
            this.fieldNames = com.ryanharter.auto.value.gson.internal.Util.renameFields(DiscountValue.class, values, gson.fieldNamingStrategy());
        }

        @Override
        @SuppressWarnings("unchecked")
        public Discount read(
                final com.google.gson.stream.JsonReader reader
        ) throws IOException {
            // A bare JSON null yields a null Discount instead of an object. nextNull consumes the
            // token so the caller's reader is positioned after it.
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            reader.beginObject();
            MonetaryAmount2 amount = null;
            String validTill = null;
            BigDecimal discountedPercent = null;
            while (reader.hasNext()) {
                final String _name = reader.nextName();
                // A key whose value is null is consumed and ignored, so its local stays null. For
                // any of these three keys, that makes the DiscountValue constructor throw.
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "amount":
                        if (amountAdapter == null) {
                            amountAdapter = gson.getAdapter(MonetaryAmount2.class);
                        }
                        amount = amountAdapter.read(reader);
                        break;
                    case "validTill":
                        if (validTillAdapter == null) {
                            validTillAdapter = gson.getAdapter(String.class);
                        }
                        validTill = validTillAdapter.read(reader);
                        break;
                    case "discountedPercent":
                        if (discountedPercentAdapter == null) {
                            // Gson's BigDecimal adapter keeps the number's scale, so 5 and 5.0
                            // become distinct values that DiscountValue.equals treats as unequal.
                            discountedPercentAdapter = gson.getAdapter(BigDecimal.class);
                        }
                        discountedPercent = discountedPercentAdapter.read(reader);
                        break;
                    default:
                        // Unknown keys are skipped whole, including nested objects or arrays, so
                        // the loop stays aligned on the next name.
                        reader.skipValue();
                }
            }
            // Consumes the closing brace so an enclosing reader, such as the List<Discount>
            // adapter used by FineInfo, can continue with the next element.
            reader.endObject();
            return new AutoValue_Discount(
                    amount,
                    validTill,
                    discountedPercent
            );
        }

        @Override
        public void write(
                final com.google.gson.stream.JsonWriter writer,
                final Discount object
        ) throws IOException {
            // A null Discount is written as JSON null rather than an empty object.
            if (object == null) {
                writer.nullValue();
                return;
            }
            writer.beginObject();
            // All three names are written on every call, in this fixed order. A null getter result
            // goes out as nullValue, and the writer's serializeNulls setting decides whether that
            // name appears with null or is dropped.
            writer.name("amount");
            if (object.getAmount() == null) {
                writer.nullValue();
            } else {
                if (amountAdapter == null) {
                    amountAdapter = gson.getAdapter(MonetaryAmount2.class);
                }
                amountAdapter.write(writer, object.getAmount());
            }
            writer.name("validTill");
            if (object.getValidTill() == null) {
                writer.nullValue();
            } else {
                if (validTillAdapter == null) {
                    validTillAdapter = gson.getAdapter(String.class);
                }
                validTillAdapter.write(writer, object.getValidTill());
            }
            writer.name("discountedPercent");
            if (object.getDiscountedPercent() == null) {
                writer.nullValue();
            } else {
                if (discountedPercentAdapter == null) {
                    discountedPercentAdapter = gson.getAdapter(BigDecimal.class);
                }
                discountedPercentAdapter.write(writer, object.getDiscountedPercent());
            }
            writer.endObject();
        }

    }

}

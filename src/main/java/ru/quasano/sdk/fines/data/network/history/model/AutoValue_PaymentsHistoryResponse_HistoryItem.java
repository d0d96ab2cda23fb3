/*
 * Provides the concrete class for a single payment history entry and the Gson adapter that maps it
 * to and from a seven-key JSON object. The adapter shares one cached String, Amount and Date
 * adapter across all properties of each type, filling each from the supplied Gson the first time a
 * write or read needs it. Reading accepts keys in any order, skips unknown keys and JSON nulls,
 * and builds the entry from whatever was collected.
 */
package ru.quasano.sdk.fines.data.network.history.model;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * All state and accessors come from AutoValueHistoryItem; this class only forwards constructor
 * arguments.
 */
final class AutoValue_PaymentsHistoryResponse_HistoryItem extends AutoValueHistoryItem {

    /**
     * Parameter order matches the positional call at the end of read, so changing one requires
     * changing the other.
     */
    AutoValue_PaymentsHistoryResponse_HistoryItem(
            String orderId,
            String supplierBillId,
            Amount supplierBillAmount,
            Amount paymentAmount,
            Date paymentDateTime,
            @Nullable String driverLicense,
            @Nullable String vehicleRegCertificate) {
        super(
                orderId,
                supplierBillId,
                supplierBillAmount,
                paymentAmount,
                paymentDateTime,
                driverLicense,
                vehicleRegCertificate);
    }

    /**
     * Holds the Gson and three lazily filled adapter caches; a fresh instance fetches each adapter
     * again on first use.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<PaymentsHistoryResponse.HistoryItem> {

        private final Gson gson;
        private final Map<String, String> serializedNames;
        /**
         * Serves orderId, supplierBillId, driverLicense and vehicleRegCertificate in both
         * directions.
         */
        private volatile TypeAdapter<String> stringAdapter;
        /**
         * Shared by supplierBillAmount and paymentAmount, so whichever is handled first fills it
         * for the other.
         */
        private volatile TypeAdapter<Amount> amountAdapter;
        private volatile TypeAdapter<Date> dateAdapter;

        /**
         * Fetches no adapter yet; it stores only the Gson and a name map derived from the property
         * list, AutoValueHistoryItem and the Gson naming strategy.
         */
        public GsonTypeAdapter(Gson gson) {
            List<String> fieldNames = new ArrayList<>();
            fieldNames.add("orderId");
            fieldNames.add("supplierBillId");
            fieldNames.add("supplierBillAmount");
            fieldNames.add("paymentAmount");
            fieldNames.add("paymentDateTime");
            fieldNames.add("driverLicense");
            fieldNames.add("vehicleRegCertificate");
            this.gson = gson;
            this.serializedNames =
                    com.ryanharter.auto.value.gson.internal.Util.renameFields(
                            AutoValueHistoryItem.class,
                            fieldNames,
                            gson.fieldNamingStrategy());
        }

        @Override
        public void write(JsonWriter jsonWriter, PaymentsHistoryResponse.HistoryItem object)
                throws IOException {
            // A null entry is written as JSON null, and read maps that back to null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            // Keys are literal and written in this fixed order, regardless of the Gson naming
            // strategy.
            jsonWriter.name("orderId");
            // Null properties go through nullValue, which drops the key unless the writer
            // serializes nulls, so under default settings a null driverLicense leaves no
            // driverLicense key in the output.
            if (object.getOrderId() == null) {
                jsonWriter.nullValue();
            } else {
                // Copying the volatile field into a local makes the null check and the write see
                // the same adapter.
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
                }
                stringAdapter.write(jsonWriter, object.getOrderId());
            }
            jsonWriter.name("supplierBillId");
            if (object.getSupplierBillId() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
                }
                stringAdapter.write(jsonWriter, object.getSupplierBillId());
            }
            jsonWriter.name("supplierBillAmount");
            if (object.getSupplierBillAmount() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Amount> amountAdapter = this.amountAdapter;
                if (amountAdapter == null) {
                    amountAdapter = this.amountAdapter = gson.getAdapter(Amount.class);
                }
                amountAdapter.write(jsonWriter, object.getSupplierBillAmount());
            }
            jsonWriter.name("paymentAmount");
            if (object.getPaymentAmount() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Amount> amountAdapter = this.amountAdapter;
                if (amountAdapter == null) {
                    amountAdapter = this.amountAdapter = gson.getAdapter(Amount.class);
                }
                amountAdapter.write(jsonWriter, object.getPaymentAmount());
            }
            jsonWriter.name("paymentDateTime");
            if (object.getPaymentDateTime() == null) {
                jsonWriter.nullValue();
            } else {
                // The Date is written by the supplied Gson's Date adapter, so its format follows
                // that Gson's date settings.
                TypeAdapter<Date> dateAdapter = this.dateAdapter;
                if (dateAdapter == null) {
                    dateAdapter = this.dateAdapter = gson.getAdapter(Date.class);
                }
                dateAdapter.write(jsonWriter, object.getPaymentDateTime());
            }
            jsonWriter.name("driverLicense");
            if (object.getDriverLicense() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
                }
                stringAdapter.write(jsonWriter, object.getDriverLicense());
            }
            jsonWriter.name("vehicleRegCertificate");
            if (object.getVehicleRegCertificate() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
                }
                stringAdapter.write(jsonWriter, object.getVehicleRegCertificate());
            }
            jsonWriter.endObject();
        }

        @Override
        public PaymentsHistoryResponse.HistoryItem read(JsonReader jsonReader)
                throws IOException {
            // A JSON null in place of an entry is consumed and returned as null.
            if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            // Throws if the next token is not the start of an object.
            jsonReader.beginObject();
            // Every local starts null, so an absent key leaves its property null.
            String orderId = null;
            String supplierBillId = null;
            Amount supplierBillAmount = null;
            Amount paymentAmount = null;
            Date paymentDateTime = null;
            String driverLicense = null;
            String vehicleRegCertificate = null;
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                // A JSON null is consumed before the switch, giving the same result as an absent
                // key.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Case locals carry distinct names because all cases share the scope of the
                // switch.
                switch (name) {
                    case "orderId":
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
                        }
                        orderId = stringAdapter.read(jsonReader);
                        break;
                    case "supplierBillId":
                        TypeAdapter<String> stringAdapter1 = this.stringAdapter;
                        if (stringAdapter1 == null) {
                            stringAdapter1 = this.stringAdapter = gson.getAdapter(String.class);
                        }
                        supplierBillId = stringAdapter1.read(jsonReader);
                        break;
                    case "supplierBillAmount":
                        TypeAdapter<Amount> amountAdapter = this.amountAdapter;
                        if (amountAdapter == null) {
                            amountAdapter = this.amountAdapter = gson.getAdapter(Amount.class);
                        }
                        supplierBillAmount = amountAdapter.read(jsonReader);
                        break;
                    case "paymentAmount":
                        TypeAdapter<Amount> amountAdapter1 = this.amountAdapter;
                        if (amountAdapter1 == null) {
                            amountAdapter1 = this.amountAdapter = gson.getAdapter(Amount.class);
                        }
                        paymentAmount = amountAdapter1.read(jsonReader);
                        break;
                    case "paymentDateTime":
                        TypeAdapter<Date> dateAdapter = this.dateAdapter;
                        if (dateAdapter == null) {
                            dateAdapter = this.dateAdapter = gson.getAdapter(Date.class);
                        }
                        paymentDateTime = dateAdapter.read(jsonReader);
                        break;
                    case "driverLicense":
                        TypeAdapter<String> stringAdapter2 = this.stringAdapter;
                        if (stringAdapter2 == null) {
                            stringAdapter2 = this.stringAdapter = gson.getAdapter(String.class);
                        }
                        driverLicense = stringAdapter2.read(jsonReader);
                        break;
                    case "vehicleRegCertificate":
                        TypeAdapter<String> stringAdapter3 = this.stringAdapter;
                        if (stringAdapter3 == null) {
                            stringAdapter3 = this.stringAdapter = gson.getAdapter(String.class);
                        }
                        vehicleRegCertificate = stringAdapter3.read(jsonReader);
                        break;
                    // An unknown key has its whole value skipped, nested content included, so the
                    // reader stays positioned on the next name.
                    default:
                        jsonReader.skipValue();
                }
            }
            // Consumes the closing brace and touches nothing after it in the stream.
            jsonReader.endObject();
            // Values go to the constructor positionally, so the order of the locals here must
            // match the parameter order.
            return new AutoValue_PaymentsHistoryResponse_HistoryItem(
                    orderId,
                    supplierBillId,
                    supplierBillAmount,
                    paymentAmount,
                    paymentDateTime,
                    driverLicense,
                    vehicleRegCertificate);
        }
    }
}

/*
 * Converts a detailed payment record to and from JSON with Gson, and supplies the concrete value
 * class that parsed records are built as. The nested adapter writes all sixteen properties under
 * fixed key names and reads them back in any order. It fetches the String, Amount, Date, Boolean
 * and BigDecimal adapters from the supplied Gson on first use and caches them in fields that
 * writing and reading share. Reading collects each property into a local, ignores JSON nulls and
 * unknown keys, and then passes the locals in declaration order to the constructor.
 */
package ru.quasano.sdk.fines.data.network.history.model;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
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

/**
 * Concrete record type; all state and accessors come from the superclass, to which the constructor
 * forwards every argument unchanged.
 */
final class AutoValue_PaymentHistoryDetailResponse extends $AutoValue_PaymentHistoryDetailResponse {

    /**
     * Parameters follow the property order of PaymentHistoryDetailResponse, and read calls this
     * constructor positionally, so adding or moving a property means changing both places
     * together.
     */
    AutoValue_PaymentHistoryDetailResponse(
            String supplierBillId,
            Amount supplierBillAmount,
            String supplierName,
            String shopInvoiceId,
            String supplierPaymentId,
            Amount paymentAmount,
            Date paymentDateTime,
            boolean paymentOrderReady,
            @Nullable String paymentPurpose,
            @Nullable String payerName,
            @Nullable String offenseArticleCode,
            @Nullable String offenseLocation,
            @Nullable String driverLicense,
            @Nullable String vehicleRegCertificate,
            @Nullable Amount discountAmount,
            @Nullable BigDecimal discountPercent) {
        super(
                supplierBillId,
                supplierBillAmount,
                supplierName,
                shopInvoiceId,
                supplierPaymentId,
                paymentAmount,
                paymentDateTime,
                paymentOrderReady,
                paymentPurpose,
                payerName,
                offenseArticleCode,
                offenseLocation,
                driverLicense,
                vehicleRegCertificate,
                discountAmount,
                discountPercent);
    }

    /**
     * Writing and reading share this instance's cached adapters, so reusing one instance avoids
     * repeated lookups, while a new instance starts with an empty cache.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<PaymentHistoryDetailResponse> {

        /**
         * Source of every property adapter; its configuration decides how values such as Date and
         * Amount look in JSON.
         */
        private final Gson gson;
        /**
         * Built once in the constructor from the property names, the abstract superclass and the
         * Gson field naming strategy.
         */
        private final Map<String, String> serializedNames;
        /**
         * Each adapter field starts null and is filled on first use by either write or read;
         * volatile makes a stored adapter visible to other threads, and if two threads race, both
         * fetch from the same Gson and the later store replaces the earlier.
         */
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<Amount> amountAdapter;
        private volatile TypeAdapter<Date> dateAdapter;
        private volatile TypeAdapter<Boolean> booleanAdapter;
        private volatile TypeAdapter<BigDecimal> decimalAdapter;

        /**
         * No adapter is fetched here, so every Gson lookup is deferred until the first write or
         * read that needs that type.
         */
        public GsonTypeAdapter(Gson gson) {
            List<String> fieldNames = new ArrayList<>();
            fieldNames.add("supplierBillId");
            fieldNames.add("supplierBillAmount");
            fieldNames.add("supplierName");
            fieldNames.add("shopInvoiceId");
            fieldNames.add("supplierPaymentId");
            fieldNames.add("paymentAmount");
            fieldNames.add("paymentDateTime");
            fieldNames.add("paymentOrderReady");
            fieldNames.add("paymentPurpose");
            fieldNames.add("payerName");
            fieldNames.add("offenseArticleCode");
            fieldNames.add("offenseLocation");
            fieldNames.add("driverLicense");
            fieldNames.add("vehicleRegCertificate");
            fieldNames.add("discountAmount");
            fieldNames.add("discountP");
            this.gson = gson;
            this.serializedNames =
                    com.ryanharter.auto.value.gson.internal.Util.renameFields(
                            $AutoValue_PaymentHistoryDetailResponse.class,
                            fieldNames,
                            gson.fieldNamingStrategy());
        }

        @Override
        public void write(JsonWriter jsonWriter, PaymentHistoryDetailResponse object)
                throws IOException {
            // A null record becomes a JSON null instead of an empty object, and read turns a JSON
            // null back into null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // Keys are literal strings written in this fixed order, so the output key names do not
            // change with the Gson naming strategy.
            jsonWriter.beginObject();
            jsonWriter.name("supplierBillId");
            // A null property goes through nullValue; under the JsonWriter default the key is then
            // dropped, and it is written as null only when the writer is set to serialize nulls.
            if (object.getSupplierBillId() == null) {
                jsonWriter.nullValue();
            } else {
                // Copying the volatile field into a local makes the null check and the write use
                // the same adapter even if another thread stores the field meanwhile.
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
                // One Amount adapter serves supplierBillAmount, paymentAmount and discountAmount,
                // so whichever of them is handled first fills the cache for the others.
                TypeAdapter<Amount> amountAdapter = this.amountAdapter;
                if (amountAdapter == null) {
                    amountAdapter = this.amountAdapter = gson.getAdapter(Amount.class);
                }
                amountAdapter.write(jsonWriter, object.getSupplierBillAmount());
            }
            jsonWriter.name("supplierName");
            if (object.getSupplierName() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
                }
                stringAdapter.write(jsonWriter, object.getSupplierName());
            }
            jsonWriter.name("shopInvoiceId");
            if (object.getShopInvoiceId() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
                }
                stringAdapter.write(jsonWriter, object.getShopInvoiceId());
            }
            jsonWriter.name("supplierPaymentId");
            if (object.getSupplierPaymentId() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
                }
                stringAdapter.write(jsonWriter, object.getSupplierPaymentId());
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
                // Written by the supplied Gson's Date adapter, so the text form follows that
                // Gson's date settings, and read accepts it when the same Gson is used.
                TypeAdapter<Date> dateAdapter = this.dateAdapter;
                if (dateAdapter == null) {
                    dateAdapter = this.dateAdapter = gson.getAdapter(Date.class);
                }
                dateAdapter.write(jsonWriter, object.getPaymentDateTime());
            }
            jsonWriter.name("paymentOrderReady");
            // paymentOrderReady is a primitive, so it has no null branch and is always written;
            // the boolean is boxed to pass through the Boolean adapter.
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
                booleanAdapter = this.booleanAdapter = gson.getAdapter(Boolean.class);
            }
            booleanAdapter.write(jsonWriter, object.isPaymentOrderReady());
            jsonWriter.name("paymentPurpose");
            if (object.getPaymentPurpose() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
                }
                stringAdapter.write(jsonWriter, object.getPaymentPurpose());
            }
            jsonWriter.name("payerName");
            if (object.getPayerName() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
                }
                stringAdapter.write(jsonWriter, object.getPayerName());
            }
            jsonWriter.name("offenseArticleCode");
            if (object.getOffenseArticleCode() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
                }
                stringAdapter.write(jsonWriter, object.getOffenseArticleCode());
            }
            jsonWriter.name("offenseLocation");
            if (object.getOffenseLocation() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
                }
                stringAdapter.write(jsonWriter, object.getOffenseLocation());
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
            jsonWriter.name("discountAmount");
            if (object.getDiscountAmount() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Amount> amountAdapter = this.amountAdapter;
                if (amountAdapter == null) {
                    amountAdapter = this.amountAdapter = gson.getAdapter(Amount.class);
                }
                amountAdapter.write(jsonWriter, object.getDiscountAmount());
            }
            jsonWriter.name("discountPercent");
            if (object.getDiscountPercent() == null) {
                jsonWriter.nullValue();
            } else {
                // BigDecimal has its own adapter rather than going through a double, so the number
                // is written from its exact decimal value.
                TypeAdapter<BigDecimal> decimalAdapter = this.decimalAdapter;
                if (decimalAdapter == null) {
                    decimalAdapter = this.decimalAdapter = gson.getAdapter(BigDecimal.class);
                }
                decimalAdapter.write(jsonWriter, object.getDiscountPercent());
            }
            jsonWriter.endObject();
        }

        @Override
        public PaymentHistoryDetailResponse read(JsonReader jsonReader)
                throws IOException {
            // A JSON null in place of the object is consumed, leaving the reader after it, and
            // null is returned without building a record.
            if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            // Throws if the next token is not the start of an object, for example an array or a
            // bare string.
            jsonReader.beginObject();
            // Locals start at null, and at false for the primitive, so a key that is missing or
            // null in the JSON keeps that default; for example {"paymentOrderReady": null} yields
            // false.
            String supplierBillId = null;
            Amount supplierBillAmount = null;
            String supplierName = null;
            String shopInvoiceId = null;
            String supplierPaymentId = null;
            Amount paymentAmount = null;
            Date paymentDateTime = null;
            boolean paymentOrderReady = false;
            String paymentPurpose = null;
            String payerName = null;
            String offenseArticleCode = null;
            String offenseLocation = null;
            String driverLicense = null;
            String vehicleRegCertificate = null;
            Amount discountAmount = null;
            BigDecimal discountPercent = null;
            // Keys may arrive in any order; if a key repeats, the last value wins because each
            // case only overwrites its local.
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                // A JSON null is consumed and skipped before the switch, so no adapter ever sees a
                // null token, and the Boolean result below is never null when it is unboxed.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Each case declares its adapter local under a different name because all cases of
                // a switch share one scope, and two locals with the same name in it would not
                // compile.
                switch (name) {
                    case "supplierBillId":
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
                        }
                        supplierBillId = stringAdapter.read(jsonReader);
                        break;
                    case "supplierBillAmount":
                        TypeAdapter<Amount> amountAdapter = this.amountAdapter;
                        if (amountAdapter == null) {
                            amountAdapter = this.amountAdapter = gson.getAdapter(Amount.class);
                        }
                        supplierBillAmount = amountAdapter.read(jsonReader);
                        break;
                    case "supplierName":
                        TypeAdapter<String> stringAdapter1 = this.stringAdapter;
                        if (stringAdapter1 == null) {
                            stringAdapter1 = this.stringAdapter = gson.getAdapter(String.class);
                        }
                        supplierName = stringAdapter1.read(jsonReader);
                        break;
                    case "shopInvoiceId":
                        TypeAdapter<String> stringAdapter2 = this.stringAdapter;
                        if (stringAdapter2 == null) {
                            stringAdapter2 = this.stringAdapter = gson.getAdapter(String.class);
                        }
                        shopInvoiceId = stringAdapter2.read(jsonReader);
                        break;
                    case "supplierPaymentId":
                        TypeAdapter<String> stringAdapter3 = this.stringAdapter;
                        if (stringAdapter3 == null) {
                            stringAdapter3 = this.stringAdapter = gson.getAdapter(String.class);
                        }
                        supplierPaymentId = stringAdapter3.read(jsonReader);
                        break;
                    case "paymentAmount":
                        TypeAdapter<Amount> amountAdapter1 = this.amountAdapter;
                        if (amountAdapter1 == null) {
                            amountAdapter1 = this.amountAdapter = gson.getAdapter(Amount.class);
                        }
                        paymentAmount = amountAdapter1.read(jsonReader);
                        break;
                    // The date text is parsed by the Date adapter the supplied Gson provides, so
                    // the accepted format comes from that Gson's configuration.
                    case "paymentDateTime":
                        TypeAdapter<Date> dateAdapter = this.dateAdapter;
                        if (dateAdapter == null) {
                            dateAdapter = this.dateAdapter = gson.getAdapter(Date.class);
                        }
                        paymentDateTime = dateAdapter.read(jsonReader);
                        break;
                    // With Gson's default Boolean adapter a quoted string is also accepted, and
                    // any text other than true in any letter case gives false.
                    case "paymentOrderReady":
                        TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
                        if (booleanAdapter == null) {
                            booleanAdapter = this.booleanAdapter = gson.getAdapter(Boolean.class);
                        }
                        paymentOrderReady = booleanAdapter.read(jsonReader);
                        break;
                    case "paymentPurpose":
                        TypeAdapter<String> stringAdapter4 = this.stringAdapter;
                        if (stringAdapter4 == null) {
                            stringAdapter4 = this.stringAdapter = gson.getAdapter(String.class);
                        }
                        paymentPurpose = stringAdapter4.read(jsonReader);
                        break;
                    case "payerName":
                        TypeAdapter<String> stringAdapter5 = this.stringAdapter;
                        if (stringAdapter5 == null) {
                            stringAdapter5 = this.stringAdapter = gson.getAdapter(String.class);
                        }
                        payerName = stringAdapter5.read(jsonReader);
                        break;
                    case "offenseArticleCode":
                        TypeAdapter<String> stringAdapter6 = this.stringAdapter;
                        if (stringAdapter6 == null) {
                            stringAdapter6 = this.stringAdapter = gson.getAdapter(String.class);
                        }
                        offenseArticleCode = stringAdapter6.read(jsonReader);
                        break;
                    case "offenseLocation":
                        TypeAdapter<String> stringAdapter7 = this.stringAdapter;
                        if (stringAdapter7 == null) {
                            stringAdapter7 = this.stringAdapter = gson.getAdapter(String.class);
                        }
                        offenseLocation = stringAdapter7.read(jsonReader);
                        break;
                    case "driverLicense":
                        TypeAdapter<String> stringAdapter8 = this.stringAdapter;
                        if (stringAdapter8 == null) {
                            stringAdapter8 = this.stringAdapter = gson.getAdapter(String.class);
                        }
                        driverLicense = stringAdapter8.read(jsonReader);
                        break;
                    case "vehicleRegCertificate":
                        TypeAdapter<String> stringAdapter9 = this.stringAdapter;
                        if (stringAdapter9 == null) {
                            stringAdapter9 = this.stringAdapter = gson.getAdapter(String.class);
                        }
                        vehicleRegCertificate = stringAdapter9.read(jsonReader);
                        break;
                    case "discountAmount":
                        TypeAdapter<Amount> amountAdapter2 = this.amountAdapter;
                        if (amountAdapter2 == null) {
                            amountAdapter2 = this.amountAdapter = gson.getAdapter(Amount.class);
                        }
                        discountAmount = amountAdapter2.read(jsonReader);
                        break;
                    // Read through the BigDecimal adapter, so a value such as 12.50 keeps its
                    // digits and scale instead of passing through a double.
                    case "discountPercent":
                        TypeAdapter<BigDecimal> decimalAdapter = this.decimalAdapter;
                        if (decimalAdapter == null) {
                            decimalAdapter = this.decimalAdapter = gson.getAdapter(BigDecimal.class);
                        }
                        discountPercent = decimalAdapter.read(jsonReader);
                        break;
                    // An unknown key has its whole value skipped, nested objects and arrays
                    // included, so extra fields in the JSON do not break parsing.
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
            // Consumes the closing brace; the reader is positioned on it once hasNext has returned
            // false.
            jsonReader.endObject();
            // Passes the collected locals positionally, in the same order as the constructor's
            // parameters.
            return new AutoValue_PaymentHistoryDetailResponse(
                    supplierBillId,
                    supplierBillAmount,
                    supplierName,
                    shopInvoiceId,
                    supplierPaymentId,
                    paymentAmount,
                    paymentDateTime,
                    paymentOrderReady,
                    paymentPurpose,
                    payerName,
                    offenseArticleCode,
                    offenseLocation,
                    driverLicense,
                    vehicleRegCertificate,
                    discountAmount,
                    discountPercent);
        }
    }
}

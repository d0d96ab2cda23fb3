/*
 * Maps a single fine between JSON and FineInfo with Gson. The nested GsonTypeAdapter reads
 * fourteen named fields into locals, accepting keys in any order, and passes them in declaration
 * order to AutoValue_FineInfo, which forwards them to FineInfoValue. write emits the same fourteen
 * keys in that fixed order. Ten string fields share one cached String adapter and the two Date
 * fields share one Date adapter. amount goes to the MonetaryAmount2 adapter and discounts to a
 * List<Discount> adapter, all taken lazily from the Gson instance. Keys that are absent or hold
 * null reach the constructor as null.
 */
package ru.quasano.sdk.fines.data.fastfines;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

@SuppressWarnings("all")
final class AutoValue_FineInfo extends FineInfoValue {

    AutoValue_FineInfo(
            final String supplierBillId,
            final MonetaryAmount2 amount,
            final String description,
            @Nullable final String driverLicense,
            @Nullable final String registrationCertificate,
            @Nullable final Date dueDate,
            @Nullable final Date billDate,
            @Nullable final String koapDescription,
            @Nullable final String articleCode,
            @Nullable final String articleCodeFull,
            @Nullable final String offenseName,
            @Nullable final String offensePlace,
            @Nullable final String offenseDate,
            @Nullable final List<Discount> discounts
    ) {
        super(
                supplierBillId,
                amount,
                description,
                driverLicense,
                registrationCertificate,
                dueDate,
                billDate,
                koapDescription,
                articleCode,
                articleCodeFull,
                offenseName,
                offensePlace,
                offenseDate,
                discounts
        );
    }

    public static final class GsonTypeAdapter extends TypeAdapter<FineInfo> {
        /**
         * One adapter serves all ten string-typed fields, for both read and write. It is fetched
         * from Gson when the first string field is met and reused afterwards.
         */
        private volatile TypeAdapter<String> stringAdapter;

        private volatile TypeAdapter<MonetaryAmount2> amountAdapter;

        /**
         * Shared by dueDate and billDate. The date text it accepts and produces follows the date
         * settings of the Gson instance passed to the constructor.
         */
        private volatile TypeAdapter<Date> dateAdapter;

        /**
         * A List, not a Set, so duplicate discounts and their JSON array order are kept as they
         * arrive.
         */
        private volatile TypeAdapter<List<Discount>> discountsAdapter;

        @SuppressWarnings("rawtypes")
        private final Map<String, String> fieldNames;

        private final Gson gson;

        public GsonTypeAdapter(
                final Gson gson
        ) {
            this.gson = gson;
            final ArrayList<String> values = new ArrayList<>();
            values.add("supplierBillId");
            values.add("amount");
            values.add("description");
            values.add("driverLicense");
            values.add("registrationCertificate");
            values.add("dueDate");
            values.add("billDate");
            values.add("koapDescription");
            values.add("articleCode");
            values.add("articleCodeFull");
            values.add("offenseName");
            values.add("offensePlace");
            values.add("offenseDate");
            values.add("discounts");
            this.fieldNames = com.ryanharter.auto.value.gson.internal.Util.renameFields(FineInfoValue.class, values, gson.fieldNamingStrategy());
        }

        @Override
        @SuppressWarnings("unchecked")
        public FineInfo read(
                final com.google.gson.stream.JsonReader reader
        ) throws IOException {
            // A JSON null in place of the object returns a null FineInfo after consuming the
            // token.
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            reader.beginObject();
            // Every local starts null, so a key missing from the JSON and a key holding JSON null
            // end up the same way in the constructor.
            String supplierBillId = null;
            MonetaryAmount2 amount = null;
            String description = null;
            String driverLicense = null;
            String registrationCertificate = null;
            Date dueDate = null;
            Date billDate = null;
            String koapDescription = null;
            String articleCode = null;
            String articleCodeFull = null;
            String offenseName = null;
            String offensePlace = null;
            String offenseDate = null;
            List<Discount> discounts = null;
            while (reader.hasNext()) {
                final String _name = reader.nextName();
                // The null must be consumed before continue. Otherwise the next nextName call
                // would meet a value token instead of a name and fail.
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                    continue;
                }
                // Case order differs from declaration order but has no effect, since each key is
                // matched by name. A key repeated in the JSON overwrites the earlier value, so
                // {"description":"a","description":"b"} keeps "b".
                switch (_name) {
                    case "offensePlace":
                        if (stringAdapter == null) {
                            stringAdapter = gson.getAdapter(String.class);
                        }
                        offensePlace = stringAdapter.read(reader);
                        break;
                    case "description":
                        if (stringAdapter == null) {
                            stringAdapter = gson.getAdapter(String.class);
                        }
                        description = stringAdapter.read(reader);
                        break;
                    case "amount":
                        if (amountAdapter == null) {
                            amountAdapter = gson.getAdapter(MonetaryAmount2.class);
                        }
                        amount = amountAdapter.read(reader);
                        break;
                    case "articleCodeFull":
                        if (stringAdapter == null) {
                            stringAdapter = gson.getAdapter(String.class);
                        }
                        articleCodeFull = stringAdapter.read(reader);
                        break;
                    case "supplierBillId":
                        if (stringAdapter == null) {
                            stringAdapter = gson.getAdapter(String.class);
                        }
                        supplierBillId = stringAdapter.read(reader);
                        break;
                    case "registrationCertificate":
                        if (stringAdapter == null) {
                            stringAdapter = gson.getAdapter(String.class);
                        }
                        registrationCertificate = stringAdapter.read(reader);
                        break;
                    case "discounts":
                        if (discountsAdapter == null) {
                            // Built from a parameterized List<Discount> token, so each array
                            // element is read by Gson's adapter for Discount. If that adapter is
                            // AutoValue_Discount.GsonTypeAdapter, an element missing amount,
                            // validTill or discountedPercent throws NullPointerException and
                            // aborts this whole FineInfo read.
                            discountsAdapter = (TypeAdapter<List<Discount>>) gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(List.class, Discount.class));
                        }
                        discounts = discountsAdapter.read(reader);
                        break;
                    case "articleCode":
                        if (stringAdapter == null) {
                            stringAdapter = gson.getAdapter(String.class);
                        }
                        articleCode = stringAdapter.read(reader);
                        break;
                    case "billDate":
                        if (dateAdapter == null) {
                            dateAdapter = gson.getAdapter(Date.class);
                        }
                        // Parsed by the shared Date adapter. Text that does not fit the Gson date
                        // settings makes this read throw.
                        billDate = dateAdapter.read(reader);
                        break;
                    case "koapDescription":
                        if (stringAdapter == null) {
                            stringAdapter = gson.getAdapter(String.class);
                        }
                        koapDescription = stringAdapter.read(reader);
                        break;
                    case "driverLicense":
                        if (stringAdapter == null) {
                            stringAdapter = gson.getAdapter(String.class);
                        }
                        driverLicense = stringAdapter.read(reader);
                        break;
                    case "dueDate":
                        if (dateAdapter == null) {
                            dateAdapter = gson.getAdapter(Date.class);
                        }
                        dueDate = dateAdapter.read(reader);
                        break;
                    case "offenseDate":
                        if (stringAdapter == null) {
                            stringAdapter = gson.getAdapter(String.class);
                        }
                        // Unlike dueDate and billDate, offenseDate is kept as raw text, so its
                        // format is never checked here.
                        offenseDate = stringAdapter.read(reader);
                        break;
                    case "offenseName":
                        if (stringAdapter == null) {
                            stringAdapter = gson.getAdapter(String.class);
                        }
                        offenseName = stringAdapter.read(reader);
                        break;
                    default:
                        // Unknown keys are skipped with their entire value, including nested
                        // objects, so the loop stays on names.
                        reader.skipValue();
                }
            }
            // Consumes the closing brace so an enclosing reader, such as the Set<FineInfo> adapter
            // in FastFinesResponse, can move to the next element.
            reader.endObject();
            return new AutoValue_FineInfo(
                    supplierBillId,
                    amount,
                    description,
                    driverLicense,
                    registrationCertificate,
                    dueDate,
                    billDate,
                    koapDescription,
                    articleCode,
                    articleCodeFull,
                    offenseName,
                    offensePlace,
                    offenseDate,
                    discounts
            );
        }

        @Override
        @SuppressWarnings("unchecked")
        public void write(
                final com.google.gson.stream.JsonWriter writer,
                final FineInfo object
        ) throws IOException {
            // A null FineInfo is written as JSON null.
            if (object == null) {
                writer.nullValue();
                return;
            }
            // Keys are written in declaration order, not in the order read matched them.
            // Round-tripping therefore can reorder keys but keeps their values.
            writer.beginObject();
            // Each field follows the same pattern: the name first, then nullValue or the delegated
            // adapter. JsonWriter requires exactly one value after every name.
            writer.name("supplierBillId");
            if (object.getSupplierBillId() == null) {
                writer.nullValue();
            } else {
                if (stringAdapter == null) {
                    stringAdapter = gson.getAdapter(String.class);
                }
                stringAdapter.write(writer, object.getSupplierBillId());
            }
            writer.name("amount");
            if (object.getAmount() == null) {
                writer.nullValue();
            } else {
                if (amountAdapter == null) {
                    amountAdapter = gson.getAdapter(MonetaryAmount2.class);
                }
                amountAdapter.write(writer, object.getAmount());
            }
            writer.name("description");
            if (object.getDescription() == null) {
                writer.nullValue();
            } else {
                if (stringAdapter == null) {
                    stringAdapter = gson.getAdapter(String.class);
                }
                stringAdapter.write(writer, object.getDescription());
            }
            writer.name("driverLicense");
            if (object.getDriverLicense() == null) {
                writer.nullValue();
            } else {
                if (stringAdapter == null) {
                    stringAdapter = gson.getAdapter(String.class);
                }
                stringAdapter.write(writer, object.getDriverLicense());
            }
            writer.name("registrationCertificate");
            if (object.getRegistrationCertificate() == null) {
                writer.nullValue();
            } else {
                if (stringAdapter == null) {
                    stringAdapter = gson.getAdapter(String.class);
                }
                stringAdapter.write(writer, object.getRegistrationCertificate());
            }
            writer.name("dueDate");
            if (object.getDueDate() == null) {
                writer.nullValue();
            } else {
                if (dateAdapter == null) {
                    dateAdapter = gson.getAdapter(Date.class);
                }
                // The Date adapter formats the value using the Gson instance's date configuration,
                // the same one read relies on to parse it.
                dateAdapter.write(writer, object.getDueDate());
            }
            writer.name("billDate");
            if (object.getBillDate() == null) {
                writer.nullValue();
            } else {
                if (dateAdapter == null) {
                    dateAdapter = gson.getAdapter(Date.class);
                }
                dateAdapter.write(writer, object.getBillDate());
            }
            writer.name("koapDescription");
            if (object.getKoapDescription() == null) {
                writer.nullValue();
            } else {
                if (stringAdapter == null) {
                    stringAdapter = gson.getAdapter(String.class);
                }
                stringAdapter.write(writer, object.getKoapDescription());
            }
            writer.name("articleCode");
            if (object.getArticleCode() == null) {
                writer.nullValue();
            } else {
                if (stringAdapter == null) {
                    stringAdapter = gson.getAdapter(String.class);
                }
                stringAdapter.write(writer, object.getArticleCode());
            }
            writer.name("articleCodeFull");
            if (object.getArticleCodeFull() == null) {
                writer.nullValue();
            } else {
                if (stringAdapter == null) {
                    stringAdapter = gson.getAdapter(String.class);
                }
                stringAdapter.write(writer, object.getArticleCodeFull());
            }
            writer.name("offenseName");
            if (object.getOffenseName() == null) {
                writer.nullValue();
            } else {
                if (stringAdapter == null) {
                    stringAdapter = gson.getAdapter(String.class);
                }
                stringAdapter.write(writer, object.getOffenseName());
            }
            writer.name("offensePlace");
            if (object.getOffensePlace() == null) {
                writer.nullValue();
            } else {
                if (stringAdapter == null) {
                    stringAdapter = gson.getAdapter(String.class);
                }
                stringAdapter.write(writer, object.getOffensePlace());
            }
            writer.name("offenseDate");
            if (object.getOffenseDate() == null) {
                writer.nullValue();
            } else {
                if (stringAdapter == null) {
                    stringAdapter = gson.getAdapter(String.class);
                }
                stringAdapter.write(writer, object.getOffenseDate());
            }
            writer.name("discounts");
            // A null list is written as nullValue. An empty list is written as an empty array.
            if (object.getDiscounts() == null) {
                writer.nullValue();
            } else {
                if (discountsAdapter == null) {
                    discountsAdapter = (TypeAdapter<List<Discount>>) gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(List.class, Discount.class));
                }
                // Discounts are written as a JSON array in list order, each element through Gson's
                // adapter for Discount.
                discountsAdapter.write(writer, object.getDiscounts());
            }
            // Closes the object opened at beginObject. Leaving it out would leave the writer
            // inside this object for whatever is written next.
            writer.endObject();
        }

    }

}

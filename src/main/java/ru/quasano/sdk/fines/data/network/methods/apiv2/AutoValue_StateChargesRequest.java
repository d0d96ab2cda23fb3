/*
 * Converts a state-charges request, made of three optional string lists (driver licenses, vehicle
 * registration certificates and supplier bill ids), to and from JSON. write emits all three keys,
 * with null for any absent list. read passes each present list to the request's builder and
 * returns the builder's build(), where the other adapters here call a constructor directly. One
 * cached List of String adapter serves all three fields; it is created on first need by whichever
 * method or field reaches it first.
 */
package ru.quasano.sdk.fines.data.network.methods.apiv2;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

final class AutoValue_StateChargesRequest extends StateChargesRequestValue {

    /**
     * Each list is nullable, so a request may carry any subset of the three.
     */
    AutoValue_StateChargesRequest(@Nullable final List<String> driverLicenses, @Nullable final List<String> vehicleRegCertificates, @Nullable final List<String> supplierBillIds) {
        super(driverLicenses, vehicleRegCertificates, supplierBillIds);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<StateChargesRequest> {

        private final com.google.gson.Gson gson;
        /**
         * One cache for all three lists, since they share the element type; every branch checks it
         * again because any of them may be the first to run.
         */
        private volatile TypeAdapter<List<String>> stringListAdapter;
        private final Map<String, String> fieldNames;
        private static final List<String> FIELD_NAMES = new ArrayList<String>();

        static {
            FIELD_NAMES.add("driverLicenses");
            FIELD_NAMES.add("vehicleRegCertificates");
            FIELD_NAMES.add("supplierBillIds");
        }

        public GsonTypeAdapter(final com.google.gson.Gson gson) {
            this.gson = gson;
            this.fieldNames = com.ryanharter.auto.value.gson.internal.Util.renameFields(StateChargesRequestValue.class, FIELD_NAMES, gson.fieldNamingStrategy());
        }

        @SuppressWarnings("unchecked")
        @Override
        public void write(final JsonWriter jsonWriter, final StateChargesRequest object) throws IOException {
            // A null request is written as JSON null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("driverLicenses");
            // An absent list is written as an explicit null; a request with only bill ids writes
            // "driverLicenses":null and "vehicleRegCertificates":null next to the bill id array.
            if (object.getDriverLicenses() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<String>> stringListAdapter = this.stringListAdapter;
                if (stringListAdapter == null) {
                    // getAdapter with a runtime-built TypeToken yields a wildcard adapter, hence
                    // the unchecked cast.
                    this.stringListAdapter = stringListAdapter = (TypeAdapter<List<String>>) gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(List.class, String.class));
                }
                stringListAdapter.write(jsonWriter, object.getDriverLicenses());
            }
            jsonWriter.name("vehicleRegCertificates");
            if (object.getVehicleRegCertificates() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<String>> stringListAdapter = this.stringListAdapter;
                if (stringListAdapter == null) {
                    this.stringListAdapter = stringListAdapter = (TypeAdapter<List<String>>) gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(List.class, String.class));
                }
                stringListAdapter.write(jsonWriter, object.getVehicleRegCertificates());
            }
            jsonWriter.name("supplierBillIds");
            if (object.getSupplierBillIds() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<String>> stringListAdapter = this.stringListAdapter;
                if (stringListAdapter == null) {
                    this.stringListAdapter = stringListAdapter = (TypeAdapter<List<String>>) gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(List.class, String.class));
                }
                stringListAdapter.write(jsonWriter, object.getSupplierBillIds());
            }
            jsonWriter.endObject();
        }

        @SuppressWarnings("unchecked")
        @Override
        public StateChargesRequest read(final JsonReader jsonReader) throws IOException {
            // A top-level JSON null reads back as a null request.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // A fresh builder per read; fields whose key never appears are simply not set, and
            // build decides what they become.
            StateChargesRequest.StateChargesRequestBuilder resultBuilder = StateChargesRequest.builder();
            while (jsonReader.hasNext()) {
                final String _name = jsonReader.nextName();
                JsonToken token = jsonReader.peek();
                // A JSON null is skipped, so the setter for that field is not called at all.
                if (token == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "driverLicenses": {
                        TypeAdapter<List<String>> stringListAdapter = this.stringListAdapter;
                        if (stringListAdapter == null) {
                            this.stringListAdapter = stringListAdapter = (TypeAdapter<List<String>>) gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(List.class, String.class));
                        }
                        // Setters run in the order the keys arrive, and a repeated key calls the
                        // same setter again.
                        resultBuilder.setDriverLicenses(stringListAdapter.read(jsonReader));
                        break;
                    }
                    case "vehicleRegCertificates": {
                        TypeAdapter<List<String>> stringListAdapter = this.stringListAdapter;
                        if (stringListAdapter == null) {
                            this.stringListAdapter = stringListAdapter = (TypeAdapter<List<String>>) gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(List.class, String.class));
                        }
                        resultBuilder.setVehicleRegCertificates(stringListAdapter.read(jsonReader));
                        break;
                    }
                    case "supplierBillIds": {
                        TypeAdapter<List<String>> stringListAdapter = this.stringListAdapter;
                        if (stringListAdapter == null) {
                            this.stringListAdapter = stringListAdapter = (TypeAdapter<List<String>>) gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(List.class, String.class));
                        }
                        resultBuilder.setSupplierBillIds(stringListAdapter.read(jsonReader));
                        break;
                    }
                    default:
                        // Keys other than the three lists are skipped with their whole value.
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // The builder produces the returned request, so whatever checks build applies also
            // cover requests read from JSON.
            return resultBuilder.build();
        }
    }
}

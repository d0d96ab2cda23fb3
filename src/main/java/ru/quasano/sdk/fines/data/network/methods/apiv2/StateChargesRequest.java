/*
 * Request body asking for charges by any mix of the vehicleRegCertificates, driverLicenses and
 * supplierBillIds lists, each an optional list of strings under its own JSON key. Callers fill it
 * through the builder from builder(), and Gson reads and writes it through typeAdapter.
 */
package ru.quasano.sdk.fines.data.network.methods.apiv2;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import javax.annotation.Nullable;

@AutoValue
public abstract class StateChargesRequest {

    @NonNull
    public static StateChargesRequestBuilder builder() {
        return new StateChargesRequestValue.StateChargesRequestBuilderImpl();
    }

    public static TypeAdapter<StateChargesRequest> typeAdapter(final @NonNull Gson gson) {
        return new AutoValue_StateChargesRequest.GsonTypeAdapter(gson);
    }

    @Nullable
    @SerializedName(value = "vehicleRegCertificates")
    public abstract List<String> getVehicleRegCertificates();

    @Nullable
    @SerializedName(value = "driverLicenses")
    public abstract List<String> getDriverLicenses();

    @Nullable
    @SerializedName(value = "supplierBillIds")
    public abstract List<String> getSupplierBillIds();

    /**
     * Every setter accepts null and nothing is validated, so build with no setter called passes
     * null for all three lists.
     */
    @AutoValue.Builder
    public abstract static class StateChargesRequestBuilder {

        public abstract StateChargesRequestBuilder setVehicleRegCertificates(@Nullable List<String> vehicleRegCertificates);

        public abstract StateChargesRequestBuilder setDriverLicenses(@Nullable List<String> driverLicenses);

        public abstract StateChargesRequestBuilder setSupplierBillIds(@Nullable List<String> supplierBillIds);

        public abstract StateChargesRequest build();

    }


}

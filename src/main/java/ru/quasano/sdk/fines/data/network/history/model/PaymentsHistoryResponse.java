/*
 * Describes the JSON shape of a payments history response: a non-null list of HistoryItem entries
 * plus an optional "after" string, with each abstract getter bound to its key by @SerializedName.
 * Both types are @AutoValue value classes. Each type exposes a static typeAdapter factory that
 * wraps the supplied Gson in the nested GsonTypeAdapter of its AutoValue_ class, so Gson can read
 * and write the response and its items.
 */
package ru.quasano.sdk.fines.data.network.history.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

@AutoValue
public abstract class PaymentsHistoryResponse {

    @AutoValue
    public abstract static class HistoryItem {

        @SerializedName("orderId")
        @NonNull
        public abstract String getOrderId();

        @SerializedName("supplierBillId")
        @NonNull
        public abstract String getSupplierBillId();

        @SerializedName("supplierBillAmount")
        @NonNull
        public abstract Amount getSupplierBillAmount();

        @SerializedName("paymentAmount")
        @NonNull
        public abstract Amount getPaymentAmount();

        @SerializedName("paymentDateTime")
        @NonNull
        public abstract Date getPaymentDateTime();

        @SerializedName("driverLicense")
        @Nullable
        public abstract String getDriverLicense();

        @SerializedName("vehicleRegCertificate")
        @Nullable
        public abstract String getVehicleRegCertificate();

        /**
         * Creates a new adapter on every call, built from the Gson passed in.
         */
        @NonNull
        public static TypeAdapter<HistoryItem> typeAdapter(@NonNull Gson gson) {
            return new AutoValue_PaymentsHistoryResponse_HistoryItem.GsonTypeAdapter(gson);
        }
    }

    /**
     * Declared non-null, unlike getAfter, which may return null.
     */
    @SerializedName("items")
    @NonNull
    public abstract List<HistoryItem> getItems();

    @SerializedName("after")
    @Nullable
    public abstract String getAfter();

    /**
     * Same pattern as the item factory: a new adapter per call, built from the given Gson.
     */
    @NonNull
    public static TypeAdapter<PaymentsHistoryResponse> typeAdapter(@NonNull Gson gson) {
        return new AutoValue_PaymentsHistoryResponse.GsonTypeAdapter(gson);
    }
}

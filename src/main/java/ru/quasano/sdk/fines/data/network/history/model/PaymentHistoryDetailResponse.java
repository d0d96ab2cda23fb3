/*
 * Defines a detailed payment record as an immutable value: abstract accessors name each property
 * and its JSON key, and two helpers derive discount figures from them. Gson support comes from the
 * adapter returned by createTypeAdapter, and the class is Java-serializable.
 */
package ru.quasano.sdk.fines.data.network.history.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

@AutoValue
public abstract class PaymentHistoryDetailResponse implements Serializable {

    /**
     * Fixed, so serialized instances stay readable after compatible changes to the class.
     */
    private static final long serialVersionUID = 2819741801434571894L;

    /**
     * Returns a new adapter on each call; the adapter fetches its property adapters from the given
     * Gson on first use.
     */
    @NonNull
    public static TypeAdapter<PaymentHistoryDetailResponse> createTypeAdapter(@NonNull Gson gson) {
        return new AutoValue_PaymentHistoryDetailResponse.GsonTypeAdapter(gson);
    }

    // Payment amount minus the bill amount, net of the discount when one is present.
    public BigDecimal getDiscountDifference() {
        // Example: a payment of 900, a bill of 1000 and a discount of 100 give 900 - (1000 - 100)
        // = 0; with no discount the result is 900 - 1000 = -100. This relies on the payment and
        // bill amounts being non-null, as their accessors declare.
        final Amount discountAmount = getDiscountAmount();
        if (discountAmount == null) {
            return getPaymentAmount().getAmount().subtract(getSupplierBillAmount().getAmount());
        }
        return getPaymentAmount()
                .getAmount()
                .subtract(getSupplierBillAmount().getAmount().subtract(discountAmount.getAmount()));
    }

    /**
     * Turns a missing discount percent into zero so callers can format or compare it without a
     * null check.
     */
    public BigDecimal getDiscountPercentOrZero() {
        final BigDecimal discountPercent = getDiscountPercent();
        return discountPercent == null ? BigDecimal.ZERO : discountPercent;
    }

    @NonNull
    @SerializedName("supplierBillId")
    public abstract String getSupplierBillId();

    @NonNull
    @SerializedName("supplierBillAmount")
    public abstract Amount getSupplierBillAmount();

    @NonNull
    @SerializedName("supplierName")
    public abstract String getSupplierName();

    @NonNull
    @SerializedName("shopInvoiceId")
    public abstract String getShopInvoiceId();

    @NonNull
    @SerializedName("supplierPaymentId")
    public abstract String getSupplierPaymentId();

    @NonNull
    @SerializedName("paymentAmount")
    public abstract Amount getPaymentAmount();

    @NonNull
    @SerializedName("paymentDateTime")
    public abstract Date getPaymentDateTime();

    /**
     * A primitive, so the adapter leaves it false when the JSON omits it or sends null.
     */
    @SerializedName("paymentOrderReady")
    public abstract boolean isPaymentOrderReady();

    @Nullable
    @SerializedName("paymentPurpose")
    public abstract String getPaymentPurpose();

    @Nullable
    @SerializedName("payerName")
    public abstract String getPayerName();

    @Nullable
    @SerializedName("offenseArticleCode")
    public abstract String getOffenseArticleCode();

    @Nullable
    @SerializedName("offenseLocation")
    public abstract String getOffenseLocation();

    @Nullable
    @SerializedName("driverLicense")
    public abstract String getDriverLicense();

    @Nullable
    @SerializedName("vehicleRegCertificate")
    public abstract String getVehicleRegCertificate();

    /**
     * Package-private, unlike the other accessors, so code outside this package reaches the
     * discount through the two helpers above.
     */
    @Nullable
    @SerializedName("discountAmount")
    abstract Amount getDiscountAmount();

    @Nullable
    @SerializedName("discountPercent")
    abstract BigDecimal getDiscountPercent();
}

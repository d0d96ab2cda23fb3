/*
 * Holds the seven values of one payment-history entry in final fields behind the abstract getters
 * of PaymentsHistoryResponse.HistoryItem, and gives the entry value semantics. The constructor
 * rejects null for five required values and accepts null only for driverLicense and
 * vehicleRegCertificate. equals, hashCode and toString then branch on null for those two fields
 * alone. The class is abstract and package-private, so an instance only exists through a concrete
 * subclass.
 */
package ru.quasano.sdk.fines.data.network.history.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

abstract class AutoValueHistoryItem extends PaymentsHistoryResponse.HistoryItem {

    /**
     * After construction the first five fields are never null; only driverLicense and
     * vehicleRegCertificate may hold null, and the methods below test for null on just those two.
     */
    private final String orderId;
    private final String supplierBillId;
    private final Amount supplierBillAmount;
    private final Amount paymentAmount;
    private final Date paymentDateTime;
    private final String driverLicense;
    private final String vehicleRegCertificate;

    /**
     * Required arguments are checked in parameter order, so the exception names the first null
     * one: with both supplierBillId and paymentDateTime null it throws "Null supplierBillId". No
     * object is returned when a check fails.
     */
    AutoValueHistoryItem(String orderId, String supplierBillId, Amount supplierBillAmount, Amount paymentAmount, Date paymentDateTime, @Nullable String driverLicense, @Nullable String vehicleRegCertificate) {
        if (orderId == null) {
            throw new NullPointerException("Null orderId");
        }
        this.orderId = orderId;
        if (supplierBillId == null) {
            throw new NullPointerException("Null supplierBillId");
        }
        this.supplierBillId = supplierBillId;
        if (supplierBillAmount == null) {
            throw new NullPointerException("Null supplierBillAmount");
        }
        this.supplierBillAmount = supplierBillAmount;
        if (paymentAmount == null) {
            throw new NullPointerException("Null paymentAmount");
        }
        this.paymentAmount = paymentAmount;
        if (paymentDateTime == null) {
            throw new NullPointerException("Null paymentDateTime");
        }
        this.paymentDateTime = paymentDateTime;
        // The two optional values are stored as given, null included, with no check.
        this.driverLicense = driverLicense;
        this.vehicleRegCertificate = vehicleRegCertificate;
    }

    /**
     * Each getter returns its field unchanged and repeats the JSON key and nullability of the
     * method it overrides; keep both declarations in step when renaming a key.
     */
    @SerializedName("driverLicense")
    @Nullable
    @Override
    public String getDriverLicense() {
        return this.driverLicense;
    }

    @SerializedName("orderId")
    @NonNull
    @Override
    public String getOrderId() {
        return this.orderId;
    }

    @SerializedName("paymentAmount")
    @NonNull
    @Override
    public Amount getPaymentAmount() {
        return this.paymentAmount;
    }

    @SerializedName("paymentDateTime")
    @NonNull
    @Override
    public Date getPaymentDateTime() {
        return this.paymentDateTime;
    }

    @SerializedName("supplierBillAmount")
    @NonNull
    @Override
    public Amount getSupplierBillAmount() {
        return this.supplierBillAmount;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any HistoryItem is accepted, not only this class, and its values are read through
        // getters, so another implementation holding equal values compares equal.
        if (!(o instanceof PaymentsHistoryResponse.HistoryItem)) {
            return false;
        }
        PaymentsHistoryResponse.HistoryItem item = (PaymentsHistoryResponse.HistoryItem) o;
        // Required fields are compared directly because the constructor guarantees they are
        // non-null here. The optional pair treats two nulls as equal and null against a value as
        // unequal. Amount and Date comparisons rely on those types' own equals.
        return orderId.equals(item.getOrderId())
                && supplierBillId.equals(item.getSupplierBillId())
                && supplierBillAmount.equals(item.getSupplierBillAmount())
                && paymentAmount.equals(item.getPaymentAmount())
                && paymentDateTime.equals(item.getPaymentDateTime())
                && (driverLicense == null ? item.getDriverLicense() == null : driverLicense.equals(item.getDriverLicense()))
                && (vehicleRegCertificate == null ? item.getVehicleRegCertificate() == null : vehicleRegCertificate.equals(item.getVehicleRegCertificate()));
    }

    @SerializedName("supplierBillId")
    @NonNull
    @Override
    public String getSupplierBillId() {
        return this.supplierBillId;
    }

    @SerializedName("vehicleRegCertificate")
    @Nullable
    @Override
    public String getVehicleRegCertificate() {
        return this.vehicleRegCertificate;
    }

    @Override
    public int hashCode() {
        // Each field is folded in the same order as equals: multiply by 1000003, then XOR in the
        // field's hash. A null optional adds 0. After the first two steps h is 1000003 ^
        // orderId.hashCode(). Overflow wraps silently as Java int arithmetic defines.
        int h = 1;
        h *= 1000003;
        h ^= this.orderId.hashCode();
        h *= 1000003;
        h ^= this.supplierBillId.hashCode();
        h *= 1000003;
        h ^= this.supplierBillAmount.hashCode();
        h *= 1000003;
        h ^= this.paymentAmount.hashCode();
        h *= 1000003;
        h ^= this.paymentDateTime.hashCode();
        h *= 1000003;
        h ^= (driverLicense == null) ? 0 : this.driverLicense.hashCode();
        h *= 1000003;
        h ^= (vehicleRegCertificate == null) ? 0 : this.vehicleRegCertificate.hashCode();
        return h;
    }

    @Override
    public String toString() {
        // Prints every field, including both optional document values; a null one appears as
        // "null".
        return "HistoryItem{"
                + "orderId=" + orderId + ", "
                + "supplierBillId=" + supplierBillId + ", "
                + "supplierBillAmount=" + supplierBillAmount + ", "
                + "paymentAmount=" + paymentAmount + ", "
                + "paymentDateTime=" + paymentDateTime + ", "
                + "driverLicense=" + driverLicense + ", "
                + "vehicleRegCertificate=" + vehicleRegCertificate
                + "}";
    }
}

/*
 * Holds the fourteen FineInfo values in final fields and implements FineInfo's getters, equality,
 * hashing and text form over them. The constructor is the only place values enter, and it rejects
 * null for the bill id, amount and description, so those three getters never return null; the
 * other eleven pass through unchanged. equals and hashCode cover every field in the same order,
 * treating null as a value of its own. The Date and List objects are stored and returned as given,
 * not copied, so changing them later changes the equality and hash of an instance already held in
 * a set.
 */
package ru.quasano.sdk.fines.data.fastfines;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

abstract class FineInfoValue extends FineInfo {

    /**
     * Fields mirror the getters one to one and are never reassigned after construction.
     */
    private final String supplierBillId;
    private final MonetaryAmount2 amount;
    private final String description;
    private final String driverLicense;
    private final String registrationCertificate;
    private final Date dueDate;
    private final Date billDate;
    private final String koapDescription;
    private final String articleCode;
    private final String articleCodeFull;
    private final String offenseName;
    private final String offensePlace;
    private final String offenseDate;
    private final List<Discount> discounts;

    /**
     * Arguments are matched by position, and many neighbours share the type String, so swapping
     * two of them still compiles and stores values under the wrong names.
     */
    FineInfoValue(
            String supplierBillId,
            MonetaryAmount2 amount,
            String description,
            @Nullable String driverLicense,
            @Nullable String registrationCertificate,
            @Nullable Date dueDate,
            @Nullable Date billDate,
            @Nullable String koapDescription,
            @Nullable String articleCode,
            @Nullable String articleCodeFull,
            @Nullable String offenseName,
            @Nullable String offensePlace,
            @Nullable String offenseDate,
            @Nullable List<Discount> discounts) {
        // A null bill id fails at once with NullPointerException "Null supplierBillId"; the three
        // checks run in declaration order, so only the first null one is reported.
        if (supplierBillId == null) {
            throw new NullPointerException("Null supplierBillId");
        }
        this.supplierBillId = supplierBillId;
        if (amount == null) {
            throw new NullPointerException("Null amount");
        }
        this.amount = amount;
        if (description == null) {
            throw new NullPointerException("Null description");
        }
        this.description = description;
        // The remaining eleven members are optional and stored as passed, null included.
        this.driverLicense = driverLicense;
        this.registrationCertificate = registrationCertificate;
        this.dueDate = dueDate;
        this.billDate = billDate;
        this.koapDescription = koapDescription;
        this.articleCode = articleCode;
        this.articleCodeFull = articleCodeFull;
        this.offenseName = offenseName;
        this.offensePlace = offensePlace;
        this.offenseDate = offenseDate;
        this.discounts = discounts;
    }

    @SerializedName("amount")
    @NonNull
    @Override
    public MonetaryAmount2 getAmount() {
        return amount;
    }

    @SerializedName("articleCode")
    @Nullable
    @Override
    public String getArticleCode() {
        return articleCode;
    }

    @SerializedName("articleCodeFull")
    @Nullable
    @Override
    public String getArticleCodeFull() {
        return articleCodeFull;
    }

    @SerializedName("billDate")
    @Nullable
    @Override
    public Date getBillDate() {
        return billDate;
    }

    @SerializedName("description")
    @NonNull
    @Override
    public String getDescription() {
        return description;
    }

    /**
     * Accepts any FineInfo and reads the other side through its getters, so an instance can equal
     * a different FineInfo implementation that holds the same values.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof FineInfo) {
            FineInfo that = (FineInfo) o;
            // The first three fields are known to be non-null, so they call equals directly; each
            // optional field uses the null-safe form, where null matches only null. Dates compare
            // by their millisecond instant, the discounts list element by element in order, and
            // the chain stops at the first mismatch.
            return (this.supplierBillId.equals(that.getSupplierBillId()))
                    && (this.amount.equals(that.getAmount()))
                    && (this.description.equals(that.getDescription()))
                    && (this.driverLicense == null ? that.getDriverLicense() == null : this.driverLicense.equals(that.getDriverLicense()))
                    && (this.registrationCertificate == null ? that.getRegistrationCertificate() == null : this.registrationCertificate.equals(that.getRegistrationCertificate()))
                    && (this.dueDate == null ? that.getDueDate() == null : this.dueDate.equals(that.getDueDate()))
                    && (this.billDate == null ? that.getBillDate() == null : this.billDate.equals(that.getBillDate()))
                    && (this.koapDescription == null ? that.getKoapDescription() == null : this.koapDescription.equals(that.getKoapDescription()))
                    && (this.articleCode == null ? that.getArticleCode() == null : this.articleCode.equals(that.getArticleCode()))
                    && (this.articleCodeFull == null ? that.getArticleCodeFull() == null : this.articleCodeFull.equals(that.getArticleCodeFull()))
                    && (this.offenseName == null ? that.getOffenseName() == null : this.offenseName.equals(that.getOffenseName()))
                    && (this.offensePlace == null ? that.getOffensePlace() == null : this.offensePlace.equals(that.getOffensePlace()))
                    && (this.offenseDate == null ? that.getOffenseDate() == null : this.offenseDate.equals(that.getOffenseDate()))
                    && (this.discounts == null ? that.getDiscounts() == null : this.discounts.equals(that.getDiscounts()));
        }
        // Anything that is not a FineInfo, null included, is unequal.
        return false;
    }

    @SerializedName("discounts")
    @Nullable
    @Override
    public List<Discount> getDiscounts() {
        return discounts;
    }

    @SerializedName("driverLicense")
    @Nullable
    @Override
    public String getDriverLicense() {
        return driverLicense;
    }

    @SerializedName("dueDate")
    @Nullable
    @Override
    public Date getDueDate() {
        return dueDate;
    }

    /**
     * Folds the fields in declaration order: multiply the running value by 1000003, then XOR in
     * that field's hash.
     */
    @Override
    public int hashCode() {
        int h = 1;
        // After this first step h is 1 * 1000003 = 1000003 before the bill id's hash is mixed in;
        // later multiplications overflow int and wrap, which only scrambles the bits.
        h *= 1000003;
        h ^= supplierBillId.hashCode();
        h *= 1000003;
        h ^= amount.hashCode();
        h *= 1000003;
        h ^= description.hashCode();
        h *= 1000003;
        // A null optional field XORs in 0, but the multiplication before it still runs, so each
        // field's position keeps affecting the result.
        h ^= (driverLicense == null) ? 0 : driverLicense.hashCode();
        h *= 1000003;
        h ^= (registrationCertificate == null) ? 0 : registrationCertificate.hashCode();
        h *= 1000003;
        h ^= (dueDate == null) ? 0 : dueDate.hashCode();
        h *= 1000003;
        h ^= (billDate == null) ? 0 : billDate.hashCode();
        h *= 1000003;
        h ^= (koapDescription == null) ? 0 : koapDescription.hashCode();
        h *= 1000003;
        h ^= (articleCode == null) ? 0 : articleCode.hashCode();
        h *= 1000003;
        h ^= (articleCodeFull == null) ? 0 : articleCodeFull.hashCode();
        h *= 1000003;
        h ^= (offenseName == null) ? 0 : offenseName.hashCode();
        h *= 1000003;
        h ^= (offensePlace == null) ? 0 : offensePlace.hashCode();
        h *= 1000003;
        h ^= (offenseDate == null) ? 0 : offenseDate.hashCode();
        h *= 1000003;
        h ^= (discounts == null) ? 0 : discounts.hashCode();
        return h;
    }

    @SerializedName("koapDescription")
    @Nullable
    @Override
    public String getKoapDescription() {
        return koapDescription;
    }

    @SerializedName("offenseDate")
    @Nullable
    @Override
    public String getOffenseDate() {
        return offenseDate;
    }

    @SerializedName("offenseName")
    @Nullable
    @Override
    public String getOffenseName() {
        return offenseName;
    }

    @SerializedName("offensePlace")
    @Nullable
    @Override
    public String getOffensePlace() {
        return offensePlace;
    }

    @SerializedName("registrationCertificate")
    @Nullable
    @Override
    public String getRegistrationCertificate() {
        return registrationCertificate;
    }

    @SerializedName("supplierBillId")
    @NonNull
    @Override
    public String getSupplierBillId() {
        return supplierBillId;
    }

    /**
     * Builds a one-line text of every field, printing null optional fields as the word null and
     * the amount, dates and discounts through their own toString.
     */
    @Override
    public String toString() {
        return "FineInfo{"
                + "supplierBillId=" + supplierBillId + ", "
                + "amount=" + amount + ", "
                + "description=" + description + ", "
                + "driverLicense=" + driverLicense + ", "
                + "registrationCertificate=" + registrationCertificate + ", "
                + "dueDate=" + dueDate + ", "
                + "billDate=" + billDate + ", "
                + "koapDescription=" + koapDescription + ", "
                + "articleCode=" + articleCode + ", "
                + "articleCodeFull=" + articleCodeFull + ", "
                + "offenseName=" + offenseName + ", "
                + "offensePlace=" + offensePlace + ", "
                + "offenseDate=" + offenseDate + ", "
                + "discounts=" + discounts
                + "}";
    }
}

/*
 * Describes one fine as read from JSON. The bill id, amount and description are the @NonNull
 * members, and FineInfoValue rejects null for them; every other member may be null when the JSON
 * leaves it out. Legal article details, offense details and discounts hang off the same record.
 */
package ru.quasano.sdk.fines.data.fastfines;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

@AutoValue
public abstract class FineInfo {

    @SerializedName("supplierBillId")
    @NonNull
    public abstract String getSupplierBillId();

    @SerializedName("amount")
    @NonNull
    public abstract MonetaryAmount2 getAmount();

    @SerializedName("description")
    @NonNull
    public abstract String getDescription();

    @Nullable
    @SerializedName("driverLicense")
    public abstract String getDriverLicense();

    @Nullable
    @SerializedName("registrationCertificate")
    public abstract String getRegistrationCertificate();

    /**
     * Unlike offenseDate, which stays a raw String, the due and bill dates are typed as Date, so
     * parsing them depends on the Date adapter of the Gson in use.
     */
    @Nullable
    @SerializedName("dueDate")
    public abstract Date getDueDate();

    @Nullable
    @SerializedName("billDate")
    public abstract Date getBillDate();

    @Nullable
    @SerializedName("koapDescription")
    public abstract String getKoapDescription();

    @Nullable
    @SerializedName("articleCode")
    public abstract String getArticleCode();

    @Nullable
    @SerializedName("articleCodeFull")
    public abstract String getArticleCodeFull();

    @Nullable
    @SerializedName("offenseName")
    public abstract String getOffenseName();

    @Nullable
    @SerializedName("offensePlace")
    public abstract String getOffensePlace();

    @Nullable
    @SerializedName("offenseDate")
    public abstract String getOffenseDate();

    /**
     * Null when the JSON has no discounts; an empty list and null are different values under
     * FineInfoValue.equals.
     */
    @Nullable
    @SerializedName("discounts")
    public abstract List<Discount> getDiscounts();

    public static TypeAdapter<FineInfo> typeAdapter(@NonNull Gson gson) {
        return new AutoValue_FineInfo.GsonTypeAdapter(gson);
    }
}

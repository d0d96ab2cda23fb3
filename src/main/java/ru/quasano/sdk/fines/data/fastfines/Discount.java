/*
 * Immutable Gson-mapped discount on a fine, made of a BigDecimal percentage, a MonetaryAmount2 and
 * a validTill value kept as a plain String; all three are marked required.
 */
package ru.quasano.sdk.fines.data.fastfines;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

@AutoValue
public abstract class Discount {

    @SerializedName("discountedPercent")
    @NonNull
    public abstract BigDecimal getDiscountedPercent();

    @SerializedName("amount")
    @NonNull
    public abstract MonetaryAmount2 getAmount();

    @SerializedName("validTill")
    @NonNull
    public abstract String getValidTill();


    /**
     * Builds a new adapter on each call, bound to the given Gson instance.
     */
    public static TypeAdapter<Discount> typeAdapter(@NonNull Gson gson) {
        return new AutoValue_Discount.GsonTypeAdapter(gson);
    }
}

/*
 * Money value used by FineInfo and Discount: two required strings, the amount and the currency,
 * both kept as text rather than parsed into a number.
 */
package ru.quasano.sdk.fines.data.fastfines;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class MonetaryAmount2 {

    @SerializedName("value")
    @NonNull
    public abstract String getValue();

    @SerializedName("currency")
    @NonNull
    public abstract String getCurrency();

    public static TypeAdapter<MonetaryAmount2> typeAdapter(@NonNull Gson gson) {
        return new AutoValue_MonetaryAmount.GsonTypeAdapter(gson);
    }
}

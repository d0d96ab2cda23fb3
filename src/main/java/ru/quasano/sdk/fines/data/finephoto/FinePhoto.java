/*
 * Gson-mapped photo entry with two optional members, image text under base64Value and an Integer
 * type code; either one may be null.
 */
package ru.quasano.sdk.fines.data.finephoto;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class FinePhoto {

    @SerializedName("base64Value")
    @Nullable
    public abstract String getBase64Value();

    @SerializedName("type")
    @Nullable
    public abstract Integer getType();

    /**
     * Builds a new adapter on each call, bound to the given Gson instance.
     */
    public static TypeAdapter<FinePhoto> typeAdapter(@NonNull Gson gson) {
        return new AutoValue_FinePhoto.GsonTypeAdapter(gson);
    }
}

/*
 * Immutable result of binding a saved card: a required Status and an optional error text.
 * typeAdapter supplies the Gson adapter that reads it from JSON.
 */
package ru.quasano.sdk.fines.data.migration.savedbankcardmigration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class BindSavedCardResponse {
    /**
     * Gson matches these constants by their SerializedName strings, success and refused, both when
     * reading and when writing.
     */
    public enum Status {
        @SerializedName("success")
        SUCCESS,
        @SerializedName("refused")
        REFUSED
    }

    @NonNull
    public static TypeAdapter<BindSavedCardResponse> typeAdapter(@NonNull Gson gson) {
        return new AutoValue_BindSavedCardResponse.GsonTypeAdapter(gson);
    }

    @SerializedName("status")
    @NonNull
    public abstract BindSavedCardResponse.Status getStatus();

    @SerializedName("error")
    @Nullable
    public abstract String getError();
}

/*
 * Wraps the JSON object whose items member becomes a non-null set of FineInfo records; records
 * that compare equal are kept only once, as a Set holds no duplicates.
 */
package ru.quasano.sdk.fines.data.fastfines;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.Set;

@AutoValue
public abstract class FastFinesResponse {

    @SerializedName("items")
    @NonNull
    public abstract Set<FineInfo> getItems();

    public static TypeAdapter<FastFinesResponse> typeAdapter(@NonNull Gson gson) {
        return new AutoValue_FastFinesResponse.GsonTypeAdapter(gson);
    }
}

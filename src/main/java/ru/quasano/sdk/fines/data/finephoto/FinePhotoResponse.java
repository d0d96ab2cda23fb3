/*
 * Immutable AutoValue model of a fine photo reply: code, comment, request time and version
 * strings, plus an optional division name and an optional list of FinePhoto. typeAdapter supplies
 * the Gson adapter that reads and writes it under the SerializedName keys.
 */
package ru.quasano.sdk.fines.data.finephoto;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@AutoValue
public abstract class FinePhotoResponse {
    public static TypeAdapter<FinePhotoResponse> typeAdapter(@NonNull Gson gson) {
        return new AutoValue_FinePhotoResponse.GsonTypeAdapter(gson);
    }

    @SerializedName("code")
    public abstract String getCode();

    @SerializedName("comment")
    public abstract String getComment();

    @SerializedName("divName")
    @Nullable
    public abstract String getDivName();

    @SerializedName("photos")
    @Nullable
    public abstract List<FinePhoto> getPhotos();

    @SerializedName("requestTime")
    public abstract String getRequestTime();

    @SerializedName("version")
    public abstract String getVersion();
}

/*
 * Reply to a charges request holding one requestId string, with typeAdapter supplying the Gson
 * adapter that reads it; the getter has no nullness annotation, but
 * StateChargesRequestResponseValue refuses null.
 */
package ru.quasano.sdk.fines.data.network.methods.apiv2;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
abstract public class StateChargesRequestResponse {
    public static TypeAdapter<StateChargesRequestResponse> typeAdapter(final @NonNull Gson gson) {
        return new AutoValue_StateChargesRequestResponse.GsonTypeAdapter(gson);
    }

    @SerializedName(value = "requestId")
    public abstract String getRequestId();

}

/*
 * Request body for fetching charges by a request id, a single required string sent under JSON key
 * requestId; typeAdapter supplies the Gson adapter that reads and writes it.
 */
package ru.quasano.sdk.fines.data.network.methods.apiv2;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
abstract public class StateChargesGetRequest {

    public static TypeAdapter<StateChargesGetRequest> typeAdapter(final @NonNull Gson gson) {
        return new AutoValue_StateChargesGetRequest.GsonTypeAdapter(gson);
    }

    @NonNull
    @SerializedName(value = "requestId")
    public abstract String getRequestId();


}

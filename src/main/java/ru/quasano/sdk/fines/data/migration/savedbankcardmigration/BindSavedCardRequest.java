/*
 * Immutable request that pairs a money source token with an instance id for binding a saved card.
 * create builds it, and typeAdapter gives the Gson adapter that writes it as JSON under the keys
 * moneySourceToken and instanceId.
 */
package ru.quasano.sdk.fines.data.migration.savedbankcardmigration;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class BindSavedCardRequest {
    @NonNull
    public static BindSavedCardRequest create(@NonNull String moneySourceToken, @NonNull String instanceId) {
        return new AutoValue_BindSavedCardRequest(moneySourceToken, instanceId);
    }

    @NonNull
    public static TypeAdapter<BindSavedCardRequest> typeAdapter(@NonNull Gson gson) {
        return new AutoValue_BindSavedCardRequest.GsonTypeAdapter(gson);
    }

    @SerializedName("moneySourceToken")
    @NonNull
    public abstract String getMoneySourceToken();

    @SerializedName("instanceId")
    @NonNull
    public abstract String getInstanceId();
}

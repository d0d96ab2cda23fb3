package api.methods;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import api.result.ObjectRequest;
import api.result.StatusInfo;

import app.datetime.format.Preconditions;

import network.converter.ApiEnvironment;

import ru.quasano.money.client.api.SimpleStatus;
import ru.quasano.money.core.errors.Error;

/**
 * Result of registering this app instance; on success it carries the instance id that later
 * requests identify the installation with.
 */
public final class InstanceIdResponse extends StatusInfo {

    /**
     * Null unless the request succeeded.
     */
    @SerializedName("instance_id")
    public final String instanceId;

    public InstanceIdResponse(@NonNull SimpleStatus status,
                              @Nullable Error error,
                              @Nullable String instanceId) {
        super(status, error);
        this.instanceId = instanceId;
    }

    /**
     * POST request that asks a new instance id for the given client id.
     */
    public static final class InstanceIdRequest extends ObjectRequest<InstanceIdResponse> {

        public InstanceIdRequest(@NonNull String clientId) {
            super(InstanceIdResponse.class);
            putParam("client_id", Preconditions.requireNonEmptyString(clientId, "clientId"));
        }

        @NonNull
        @Override
        public String getUrl(@NonNull ApiEnvironment environment) {
            return environment.getMoneyApi() + "/instance-id";
        }
    }
}

/*
 * Models the MPA registration call. The nested request sends a device id and an instance id to
 * "/mcbpMpaRegister", and the parsed response carries a user id and an activation code next to the
 * inherited status. Both ids must pass `Preconditions.requireNonEmptyString` before any parameter
 * is added.
 */
package ru.quasano.money.contactless;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

import api.result.ObjectRequest;
import api.result.StatusInfo;
import ru.quasano.money.client.api.SimpleStatus;
import network.converter.ApiEnvironment;
import com.google.gson.annotations.SerializedName;
import app.datetime.format.Preconditions;

public class McbpMpaRegister extends StatusInfo {

    public static final class MpaRegisterRequest extends ObjectRequest<McbpMpaRegister> {

        public MpaRegisterRequest(@Nullable String deviceId, @Nullable String instanceId) {
            super(McbpMpaRegister.class);
            putParam("deviceId", Preconditions.requireNonEmptyString(deviceId, "deviceId"));
            // The JSON key is "instance_id", while the check reports it as "instanceId".
            putParam("instance_id", Preconditions.requireNonEmptyString(instanceId, "instanceId"));
        }

        @Override
        @NonNull
        protected String getUrl(@NonNull ApiEnvironment environment) {
            return environment.getMoneyApi() + "/mcbpMpaRegister";
        }
    }

    @SerializedName("userId")
    public String userId;
    @SerializedName("activationCode")
    public String activationCode;

    /**
     * A new instance starts with SUCCESS status and a null second value.
     */
    protected McbpMpaRegister() {
        super(SimpleStatus.SUCCESS, null);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        McbpMpaRegister that = (McbpMpaRegister) o;
        // Equality adds the user id and activation code to the superclass check; `hashCode` uses
        // the same two fields.
        return Objects.equals(userId, that.userId) && Objects.equals(activationCode, that.activationCode);

    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (userId != null ? userId.hashCode() : 0);
        result = 31 * result + (activationCode != null ? activationCode.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The output includes the activation code as is.
        return "McbpMpaRegister{" +
                "userId='" + userId + '\'' +
                ", activationCode='" + activationCode + '\'' +
                ", status=" + status +
                ", error=" + error +
                '}';
    }
}

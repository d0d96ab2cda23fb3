package api.methods;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import api.result.ObjectRequest;
import api.result.StatusInfo;

import app.datetime.format.Preconditions;

import network.converter.ApiEnvironment;

import ru.quasano.money.client.api.SimpleStatus;
import ru.quasano.money.core.errors.Error;

/**
 * Result of accepting an incoming transfer. A refusal's error tells, for example, that the transfer
 * was already accepted or rejected earlier.
 */
public final class IncomingTransferAcceptResponse extends StatusInfo {

    /**
     * Where the user completes the action that an EXT_ACTION_REQUIRED refusal asks for.
     */
    @Nullable
    @com.google.gson.annotations.SerializedName("ext_action_uri")
    public final String extActionUri = null;

    /**
     * Tries left for the protection code after an ILLEGAL_PARAM_PROTECTION_CODE refusal.
     */
    @Nullable
    @com.google.gson.annotations.SerializedName("protection_code_attempts_available")
    public final Integer protectionCodeAttemptsAvailable = null;

    public IncomingTransferAcceptResponse(@NonNull SimpleStatus status, @Nullable Error error) {
        super(status, error);
    }

    /**
     * POST request that accepts the incoming transfer of the given operation with the protection
     * code the sender set.
     */
    public static final class IncomingTransferAcceptRequest
            extends ObjectRequest<IncomingTransferAcceptResponse> {

        public IncomingTransferAcceptRequest(@NonNull String operationId,
                                             @NonNull String protectionCode) {
            super(IncomingTransferAcceptResponse.class);
            putParam("operation_id", Preconditions.requireNonEmptyString(operationId, "operationId"));
            putParam("protection_code", Preconditions.requireNonNull(protectionCode, "protectionCode"));
        }

        @NonNull
        @Override
        public String getUrl(@NonNull ApiEnvironment environment) {
            return environment.getMoneyApi() + "/incoming-transfer-accept";
        }
    }
}

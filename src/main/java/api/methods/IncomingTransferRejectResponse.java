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
 * Result of rejecting an incoming transfer; carries only status and the optional error.
 */
public final class IncomingTransferRejectResponse extends StatusInfo {

    public IncomingTransferRejectResponse(@NonNull SimpleStatus status, @Nullable Error error) {
        super(status, error);
    }

    /**
     * POST request that rejects the incoming transfer of the given operation, returning the money
     * to its sender.
     */
    public static final class IncomingTransferRejectRequest
            extends ObjectRequest<IncomingTransferRejectResponse> {

        public IncomingTransferRejectRequest(@NonNull String operationId) {
            super(IncomingTransferRejectResponse.class);
            putParam("operation_id", Preconditions.requireNonEmptyString(operationId, "operationId"));
        }

        @NonNull
        @Override
        public String getUrl(@NonNull ApiEnvironment environment) {
            return environment.getMoneyApi() + "/incoming-transfer-reject";
        }
    }
}

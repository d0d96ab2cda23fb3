/*
 * Unchecked exception whose message is the given error code; it also stores the instance id.
 */
package ru.quasano.sdk.fines.data.instance;

import androidx.annotation.NonNull;

public final class GetInstanceError extends RuntimeException {
    private String instanceId;

    public GetInstanceError(@NonNull String instanceId, @NonNull String errorCode) {
        super(errorCode);
        this.instanceId = instanceId;
    }
}

/*
 * Stand-in for the com.ekassir.mirpaysdk card-wallet SDK: why a connection to the
 * wallet failed.
 */
package com.ekassir.mirpaysdk.client;

import androidx.annotation.NonNull;

public class MirConnectionException extends Exception {

    private final ErrorType errorType;

    public MirConnectionException(@NonNull ErrorType errorType, @NonNull String message) {
        super(message);
        this.errorType = errorType;
    }

    /** The error type. */
    @NonNull
    public ErrorType a() {
        return errorType;
    }

    public enum ErrorType {
        SETUP_NOT_COMPLETE,
        APP_UPDATE_REQUIRED,
        SDK_UPDATE_REQUIRED,
        SDK_WRONG_VERSION,
        SECURITY_ISSUE,
        ACCESS_DENIED,
        INTERNAL_ERROR,
        INVALID_DATA,
        CONFLICT_DATA,
        CARD_EXPIRED,
        NOT_SUPPORTED_CARD,
        REJECTED_BY_ISSUER,
        DISCONNECTED
    }
}

package ru.quasano.money.client.api.extensions;

import androidx.annotation.Nullable;

/**
 * The exception is thrown when an access token is not authorized to perform a
 * specific operation.
 */
public final class InsufficientScopeException extends Exception {

    /**
     * Creates a new instance of {@code InsufficientScopeException}.
     *
     * @param message an optional error string with the error description
     */
    public InsufficientScopeException(@Nullable String message) {
        // The message may be null when no error description was returned.
        super(message);
    }
}

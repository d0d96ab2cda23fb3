package ru.quasano.money.client.api.extensions;

import androidx.annotation.Nullable;

/**
 * The exception is thrown when an access token is no longer valid and must be reissued.
 */
public final class InvalidTokenException extends Exception {

    /**
     * Creates a new instance of {@code InvalidTokenException}.
     *
     * @param message an optional error string with the error description
     */
    public InvalidTokenException(@Nullable String message) {
        // The token has to be reissued before retrying; the message may be null.
        super(message);
    }
}

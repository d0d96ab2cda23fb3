package ru.quasano.money.client.api.extensions;

import androidx.annotation.Nullable;

/**
 * It is informed that the request is illegal because the request does not contain a required parameter,
 * includes an invalid parameter value, includes a parameter more than once, or is otherwise malformed.
 */
public final class InvalidRequestException extends Exception {

    /**
     * Creates a new instance of {@code InvalidRequestException}.
     *
     * @param message an optional error string with the error description
     */
    public InvalidRequestException(@Nullable String message) {
        // Covers missing, invalid, repeated or otherwise malformed parameters; the message may be
        // null.
        super(message);
    }
}

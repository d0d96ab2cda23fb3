package ru.quasano.money.client.api.extensions;

import androidx.annotation.Nullable;

/**
 * The exception is thrown when a resource requested does not exist.
 */
public final class ResourceNotFoundException extends Exception {

    /**
     * Creates an instance of {@code ResourceNotFoundException}.
     *
     * @param message an optional error string with the error description
     */
    public ResourceNotFoundException(@Nullable String message) {
        // The message may be null when no description is available.
        super(message);
    }

}

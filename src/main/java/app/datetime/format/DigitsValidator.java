package app.datetime.format;

import androidx.annotation.Nullable;

public final class DigitsValidator {

    /**
     * Checks if the given string contains digits only.
     *
     * @param value string to check
     * @return true if the given string consists of digits only, false otherwise
     */
    public static boolean isDigitsOnly(@Nullable String value) {
        return Preconditions.requireNonNull(value, "value").matches("\\d*");
    }
}

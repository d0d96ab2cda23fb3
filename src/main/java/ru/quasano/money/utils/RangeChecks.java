/*
 * Checks that a comparable value lies within inclusive bounds and returns it for chaining. For
 * example, the range 1 to 10 accepts 10, but 11 throws IllegalArgumentException with the message
 * followed by is out of range!
 */
package ru.quasano.money.utils;

import androidx.annotation.NonNull;

public final class RangeChecks {

    public static <T extends Comparable<T>> T requireInRange(@NonNull T value,
                                                             @NonNull T from, @NonNull T to,
                                                             @NonNull String message) {
        if (value.compareTo(from) < 0 || value.compareTo(to) > 0) {
            throw new IllegalArgumentException(message + " is out of range!");
        }
        return value;
    }
}

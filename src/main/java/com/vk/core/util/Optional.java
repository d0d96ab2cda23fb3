package com.vk.core.util;

import androidx.annotation.Nullable;

/**
 * A value that may be absent, for streams that can't carry null.
 */
public final class Optional<T> {

    @Nullable
    private final T value;

    private Optional(@Nullable T value) {
        this.value = value;
    }

    public static <T> Optional<T> of(@Nullable T value) {
        return new Optional<>(value);
    }

    /**
     * The value; null when absent.
     */
    @Nullable
    public T getValue() {
        return value;
    }
}

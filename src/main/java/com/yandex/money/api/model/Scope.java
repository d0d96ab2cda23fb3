package com.yandex.money.api.model;

import androidx.annotation.NonNull;

/**
 * A right the application asks the user for on the authorization page.
 */
public final class Scope {

    /**
     * Name of the right as the server knows it.
     */
    @NonNull
    public final String value;

    public Scope(@NonNull String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        return this == o || o instanceof Scope && value.equals(((Scope) o).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @NonNull
    @Override
    public String toString() {
        return value;
    }
}

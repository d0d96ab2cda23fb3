package com.yandex.money.api.authorization;

import androidx.annotation.NonNull;

/**
 * The page on which the user grants the application access: its address and the form to POST to
 * it.
 */
public final class AuthorizationData {

    @NonNull
    public final String url;
    /**
     * Form-encoded body of the POST request.
     */
    @NonNull
    public final byte[] parameters;

    public AuthorizationData(@NonNull String url, @NonNull byte[] parameters) {
        this.url = url;
        this.parameters = parameters;
    }
}

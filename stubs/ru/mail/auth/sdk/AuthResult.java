/*
 * Stand-in for the ru.mail.auth.sdk sign-in SDK: a finished sign-in's code.
 */
package ru.mail.auth.sdk;

import androidx.annotation.NonNull;

public class AuthResult {

    private final String authCode;

    public AuthResult(@NonNull String authCode) {
        this.authCode = authCode;
    }

    @NonNull
    public String getAuthCode() {
        return authCode;
    }
}

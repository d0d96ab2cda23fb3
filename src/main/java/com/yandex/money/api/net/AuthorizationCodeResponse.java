package com.yandex.money.api.net;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The redirect the authorization page ends with: the one-time code to exchange for a token, or the
 * error when the user or the server refused.
 */
public final class AuthorizationCodeResponse {

    public final String code;
    @Nullable
    public final String error;
    @Nullable
    public final String errorDescription;

    private AuthorizationCodeResponse(String code, @Nullable String error, @Nullable String errorDescription) {
        this.code = code;
        this.error = error;
        this.errorDescription = errorDescription;
    }

    /**
     * Reads the query of the redirect address.
     *
     * @throws IllegalArgumentException when the address holds neither a code nor an error
     */
    @NonNull
    public static AuthorizationCodeResponse parse(@NonNull String redirectUri) {
        Uri uri = Uri.parse(redirectUri);
        String code = uri.getQueryParameter("code");
        String error = uri.getQueryParameter("error");
        if (code == null && error == null) {
            throw new IllegalArgumentException("No authorization code in " + redirectUri);
        }
        return new AuthorizationCodeResponse(code, error, uri.getQueryParameter("error_description"));
    }
}

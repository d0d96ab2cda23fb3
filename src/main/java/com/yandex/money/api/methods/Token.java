package com.yandex.money.api.methods;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.yandex.money.api.net.FormRequest;

/**
 * Access token the one-time authorization code is exchanged for.
 */
public class Token {

    @SerializedName("access_token")
    public String accessToken;
    /**
     * Code of the error; null when the exchange succeeded.
     */
    @SerializedName("error")
    public String error;

    @NonNull
    @Override
    public String toString() {
        return "Token{error=" + error + '}';
    }

    /**
     * Exchanges the code of {@link com.yandex.money.api.net.AuthorizationCodeResponse} for a token.
     */
    public static class Request extends FormRequest<Token> {

        public Request(String code, String clientId, String redirectUri, String clientSecret) {
            super(Token.class, "/oauth/token");
            addParameter("code", code);
            addParameter("client_id", clientId);
            addParameter("grant_type", "authorization_code");
            addParameter("redirect_uri", redirectUri);
            addParameter("client_secret", clientSecret);
        }
    }
}

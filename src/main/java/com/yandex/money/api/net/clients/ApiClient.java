package com.yandex.money.api.net.clients;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.money.api.authorization.AuthorizationData;
import com.yandex.money.api.authorization.AuthorizationParameters;
import com.yandex.money.api.net.ApiRequest;

import java.io.IOException;

/**
 * Sends calls of the payment API on behalf of one application.
 */
public interface ApiClient {

    /**
     * Sets the token the following calls are authorized with; null sends them without one.
     */
    void setAccessToken(@Nullable String accessToken);

    /**
     * Sends the request and waits for its answer, so it must not run on the main thread.
     *
     * @return the parsed answer
     * @throws IOException when the server cannot be reached or its answer cannot be read
     */
    <T> T execute(@NonNull ApiRequest<T> request) throws IOException;

    /**
     * @return address and form of the page on which the user grants the application access
     */
    @NonNull
    AuthorizationData createAuthorizationData(@NonNull AuthorizationParameters parameters);
}

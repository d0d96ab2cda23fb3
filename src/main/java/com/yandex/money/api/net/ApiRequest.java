package com.yandex.money.api.net;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.yandex.money.api.net.providers.HostsProvider;

import java.io.IOException;

/**
 * A call of the payment API: where it goes, what it sends and how its answer is read. Executed by
 * {@link com.yandex.money.api.net.clients.ApiClient#execute(ApiRequest)}.
 *
 * @param <T> type of the parsed answer
 */
public interface ApiRequest<T> {

    /**
     * @return full address of the call for the given hosts
     */
    @NonNull
    String requestUrl(@NonNull HostsProvider hostsProvider);

    /**
     * @return media type of {@link #getBody(Gson)}
     */
    @NonNull
    String getContentType();

    /**
     * @return body of the POST request
     */
    @NonNull
    byte[] getBody(@NonNull Gson gson);

    /**
     * Reads the answer of the server.
     *
     * @param code HTTP status code
     * @param body text of the answer; null when the server sent none
     */
    T parse(@NonNull Gson gson, int code, @Nullable String body) throws IOException;
}

package com.yandex.money.api.net;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.yandex.money.api.net.providers.HostsProvider;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A call of the site's API methods: the parameters go as a form, the answer is one JSON object of
 * the response type.
 *
 * @param <T> type of the answer
 */
public abstract class FormRequest<T> implements ApiRequest<T> {

    private final Class<T> responseType;
    private final String path;
    private final Map<String, String> parameters = new LinkedHashMap<>();

    /**
     * @param responseType class the answer is read into
     * @param path         address of the method under the site root, starting with '/'
     */
    protected FormRequest(@NonNull Class<T> responseType, @NonNull String path) {
        this.responseType = responseType;
        this.path = path;
    }

    /**
     * Adds a parameter; a null value is not sent.
     */
    protected final void addParameter(@NonNull String name, @Nullable String value) {
        if (value != null) {
            parameters.put(name, value);
        }
    }

    @NonNull
    @Override
    public String requestUrl(@NonNull HostsProvider hostsProvider) {
        return hostsProvider.getMoney() + path;
    }

    @NonNull
    @Override
    public String getContentType() {
        return "application/x-www-form-urlencoded";
    }

    @NonNull
    @Override
    public byte[] getBody(@NonNull Gson gson) {
        return new ParametersBuffer().setParameters(parameters).prepareBytes();
    }

    @Override
    public T parse(@NonNull Gson gson, int code, @Nullable String body) throws IOException {
        if (body == null || body.isEmpty()) {
            throw new IOException("Empty answer of " + path + ", HTTP " + code);
        }
        try {
            T response = gson.fromJson(body, responseType);
            if (response == null) {
                throw new IOException("Empty answer of " + path + ", HTTP " + code);
            }
            return response;
        } catch (JsonParseException e) {
            throw new IOException("Unreadable answer of " + path + ", HTTP " + code, e);
        }
    }
}

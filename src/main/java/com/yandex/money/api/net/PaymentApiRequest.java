package com.yandex.money.api.net;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.yandex.money.api.model.ErrorCode;
import com.yandex.money.api.net.providers.HostsProvider;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * A call of the payment methods (version 2 of the API): the body is the request object as JSON,
 * the answer an {@link ApiResponse}. An answer with an "error" object is a failed call; its other
 * fields are still read as data, for example when to retry.
 *
 * @param <T> type of the data of the answer
 */
public abstract class PaymentApiRequest<T> implements ApiRequest<ApiResponse<T>> {

    private final transient Class<T> responseType;
    private final transient String path;

    /**
     * @param responseType class the data of the answer is read into
     * @param path         address of the method under the payment API root, starting with '/'
     */
    protected PaymentApiRequest(@NonNull Class<T> responseType, @NonNull String path) {
        this.responseType = responseType;
        this.path = path;
    }

    @NonNull
    @Override
    public String requestUrl(@NonNull HostsProvider hostsProvider) {
        return hostsProvider.getPaymentApi() + path;
    }

    @NonNull
    @Override
    public String getContentType() {
        return "application/json";
    }

    /**
     * The non-transient fields of the request object are the body.
     */
    @NonNull
    @Override
    public byte[] getBody(@NonNull Gson gson) {
        return gson.toJson(this).getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public ApiResponse<T> parse(@NonNull Gson gson, int code, @Nullable String body) throws IOException {
        if (body == null || body.isEmpty()) {
            throw new IOException("Empty answer of " + path + ", HTTP " + code);
        }
        try {
            JsonElement element = JsonParser.parseString(body);
            if (!element.isJsonObject()) {
                throw new IOException("Unreadable answer of " + path + ", HTTP " + code);
            }
            JsonObject json = element.getAsJsonObject();
            T data = gson.fromJson(json, responseType);
            ApiResponse.Error error = null;
            if (json.has("error") && json.get("error").isJsonObject()) {
                JsonObject errorJson = json.getAsJsonObject("error");
                error = new ApiResponse.Error(
                        gson.fromJson(errorJson.get("type"), ErrorCode.class),
                        stringOrNull(errorJson, "parameterName"),
                        stringOrNull(errorJson, "description"));
            }
            return new ApiResponse<>(data, error);
        } catch (JsonParseException | IllegalStateException e) {
            throw new IOException("Unreadable answer of " + path + ", HTTP " + code, e);
        }
    }

    @Nullable
    private static String stringOrNull(@NonNull JsonObject json, @NonNull String name) {
        JsonElement element = json.get(name);
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }
}

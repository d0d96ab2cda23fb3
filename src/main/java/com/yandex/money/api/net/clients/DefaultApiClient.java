package com.yandex.money.api.net.clients;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.yandex.money.api.authorization.AuthorizationData;
import com.yandex.money.api.authorization.AuthorizationParameters;
import com.yandex.money.api.net.ApiRequest;
import com.yandex.money.api.net.ParametersBuffer;
import com.yandex.money.api.net.providers.HostsProvider;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Client of the payment API over HTTP. Every call is a POST to the address the request gives for
 * the current hosts, authorized with the access token when one is set.
 */
public class DefaultApiClient implements ApiClient {

    private final OkHttpClient httpClient;
    private final HostsProvider hostsProvider;
    private final boolean debugMode;
    private final String clientId;
    private final Gson gson = new Gson();

    @Nullable
    private volatile String accessToken;

    /**
     * @param debugMode {@code true} keeps the text of unreadable answers in the errors
     * @param clientId  id of the application, sent with its authorization requests
     */
    protected DefaultApiClient(@NonNull OkHttpClient httpClient, @NonNull HostsProvider hostsProvider,
                               boolean debugMode, @NonNull String clientId) {
        this.httpClient = httpClient;
        this.hostsProvider = hostsProvider;
        this.debugMode = debugMode;
        this.clientId = clientId;
    }

    @Override
    public void setAccessToken(@Nullable String accessToken) {
        this.accessToken = accessToken;
    }

    @Nullable
    public String getAccessToken() {
        return accessToken;
    }

    @NonNull
    public HostsProvider getHostsProvider() {
        return hostsProvider;
    }

    @Override
    public <T> T execute(@NonNull ApiRequest<T> request) throws IOException {
        byte[] body = request.getBody(gson);
        Request.Builder builder = new Request.Builder()
                .url(request.requestUrl(hostsProvider))
                .post(RequestBody.create(body, MediaType.parse(request.getContentType())));
        String token = accessToken;
        if (token != null && !token.isEmpty()) {
            builder.header("Authorization", "Bearer " + token);
        }
        prepareRequest(builder, body);
        try (Response response = httpClient.newCall(builder.build()).execute()) {
            ResponseBody responseBody = response.body();
            String text = responseBody == null ? null : responseBody.string();
            try {
                return request.parse(gson, response.code(), text);
            } catch (IOException e) {
                // In debug mode the unreadable answer itself is kept in the error.
                throw debugMode ? new IOException(e.getMessage() + ": " + text, e) : e;
            }
        }
    }

    /**
     * Lets subclasses add headers to a request before it is sent.
     *
     * @param body the bytes the request sends
     */
    protected void prepareRequest(@NonNull Request.Builder builder, @NonNull byte[] body) throws IOException {
    }

    /**
     * The page is the authorization form of the site; the parameters, with the client id added, are
     * its POST body.
     */
    @NonNull
    @Override
    public AuthorizationData createAuthorizationData(@NonNull AuthorizationParameters parameters) {
        Map<String, String> form = new LinkedHashMap<>();
        form.put("client_id", clientId);
        form.putAll(parameters.getParameters());
        return new AuthorizationData(hostsProvider.getWeb() + "/oauth/authorize",
                new ParametersBuffer().setParameters(form).prepareBytes());
    }
}

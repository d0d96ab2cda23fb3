/*
 * Sends ApiRequest objects over OkHttp and returns whatever each request parses from the reply.
 * execute builds an OkHttp Request with buildRequest, runs it synchronously through
 * FirebasePerfOkHttpClient, wraps the Response in HttpApiResponse and hands it to the request's
 * own parseResponse. HttpApiClientBuilder gathers the settings, and the constructor checks the
 * required ones and fills in an OkHttpClient when none was given. The access token is the only
 * field that changes after construction. buildRequest reads it on every call, so a token set later
 * applies to all following requests.
 */
package app.api.client;

import static app.datetime.format.Preconditions.requireNonNull;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.util.Map;

import api.result.OkHttpClients;
import app.sdk.useragent.PlatformUserAgent;

import network.converter.ApiClient;
import network.converter.ApiEnvironment;
import network.converter.UserAgent;

import okhttp3.CacheControl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import ru.quasano.money.core.api.ApiRequest;
import ru.quasano.money.core.utils.Language;

/**
 * ApiClient over OkHttp that adds user agent, language and optional bearer token to every
 * request.
 */
public class HttpApiClient implements ApiClient {
    private final UserAgent userAgent;
    private final String clientId;
    private final Language language;
    private final boolean loggingEnabled;

    private final OkHttpClient okHttpClient;

    /**
     * Shared by every request; noCache makes OkHttp revalidate with the server instead of serving
     * a stored response unchecked.
     */
    private final CacheControl defaultHttpClient = new CacheControl.Builder().noCache().build();
    private final ApiEnvironment hostsProvider;
    /**
     * Null until setAccessToken is called; isAuthorized treats null and the empty string alike, so
     * neither sends an Authorization header.
     */
    private String accessToken;

    protected HttpApiClient(@NonNull HttpApiClientBuilder builder) {
        this.clientId = requireNonNull(builder.clientId, "clientId");
        this.hostsProvider = requireNonNull(builder.hostsProvider, "hostsProvider");

        this.userAgent = requireNonNull(builder.userAgent, "userAgent");
        this.language = requireNonNull(builder.language, "language");
        this.loggingEnabled = builder.loggingEnabled;

        // The default client is written back into the builder, so a second build() from the same
        // builder reuses that client instead of creating another.
        if (builder.okHttpClient == null) {
            builder.okHttpClient = OkHttpClients.createClient(loggingEnabled);
        }
        this.okHttpClient = builder.okHttpClient;
    }

    @Override
    public <T> T execute(@NonNull ApiRequest<T> request) throws Exception {
        // Blocks the calling thread; network failures and anything parseResponse throws reach the
        // caller through the throws clause.
        Response response = FirebasePerfOkHttpClient.execute(okHttpClient.newCall(buildRequest(request)));
        return request.parseResponse(new HttpApiResponse(response, loggingEnabled));
    }

    @Nullable
    public UserAgent getUserAgent() {
        return userAgent;
    }

    @Override
    @Nullable
    public String getClientId() {
        return clientId;
    }

    @Override
    @Nullable
    public ApiEnvironment getHostsProvider() {
        return hostsProvider;
    }

    @Override
    @Nullable
    public Language getLanguage() {
        return language;
    }

    @Override
    public final boolean isAuthorized() {
        return accessToken != null && !accessToken.isEmpty();
    }

    @Override
    public final void setAccessToken(@NonNull String accessToken) {
        this.accessToken = accessToken;
    }

    private Request buildRequest(ApiRequest<?> r) {
        requireNonNull(r, "request");

        // URL, User-Agent and Accept-Language come through the overridable getters rather than the
        // fields, so a subclass that overrides them changes every request.
        Request.Builder builder = new Request.Builder()
                .cacheControl(defaultHttpClient)
                .url(r.buildUrl(getHostsProvider()))
                .addHeader("User-Agent", getUserAgent().getName())
                .addHeader("Accept-Language", getLanguage().iso6391Code);

        // Authorization is added before the request's own headers, and addHeader appends rather
        // than replaces, so a request header with the same name yields a second value.
        if (isAuthorized()) {
            builder.addHeader("Authorization", "Bearer " + accessToken);
        }

        Map<String, String> headers = r.getHeaders();
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            String value = entry.getValue();
            if (value != null) {
                // Entries with a null value are skipped rather than sent.
                builder.addHeader(entry.getKey(), value);
            }
        }

        ApiRequest.Method method = r.getMethod();
        // GET requests carry no body. For other methods a body is built from getContentType and
        // getBody: POST and PUT send it, DELETE goes out without it, and a method not in the
        // switch keeps the builder's default GET.
        if (method != ApiRequest.Method.GET) {
            RequestBody body = RequestBody.create(MediaType.parse(r.getContentType()), r.getBody());
            switch (method) {
                case POST:
                    builder.post(body);
                    break;
                case PUT:
                    builder.put(body);
                    break;
                case DELETE:
                    builder.delete();
                    break;
            }
        }

        return builder.build();
    }

    /**
     * clientId and hostsProvider have no default and must be set before build(); user agent and
     * language start from the constructor's defaults, and okHttpClient may stay null.
     */
    public static class HttpApiClientBuilder {
        String clientId;
        UserAgent userAgent;
        boolean loggingEnabled = false;
        ApiEnvironment hostsProvider;
        Language language;
        OkHttpClient okHttpClient;

        public HttpApiClientBuilder() {
            this.userAgent = new PlatformUserAgent("Java");
            this.language = Language.getDefault();
        }

        @NonNull
        public final HttpApiClientBuilder setClientId(@NonNull String clientId) {
            this.clientId = clientId;
            return this;
        }

        @NonNull
        public final HttpApiClientBuilder setLoggingEnabled(boolean loggingEnabled) {
            this.loggingEnabled = loggingEnabled;
            return this;
        }

        @NonNull
        public final HttpApiClientBuilder setHostsProvider(@NonNull ApiEnvironment hostsProvider) {
            this.hostsProvider = hostsProvider;
            return this;
        }

        @NonNull
        public final HttpApiClientBuilder setOkHttpClient(@NonNull OkHttpClient okHttpClient) {
            this.okHttpClient = okHttpClient;
            return this;
        }

        @NonNull
        public final HttpApiClientBuilder setUserAgent(@NonNull UserAgent userAgent) {
            this.userAgent = userAgent;
            return this;
        }

        @NonNull
        public HttpApiClient build() {
            return new HttpApiClient(this);
        }
    }
}

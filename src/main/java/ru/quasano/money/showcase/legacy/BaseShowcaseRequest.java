/*
 * Builds a GET request from a subclass. requestUrl gives the address, and the protected add
 * methods collect headers and query parameters into two maps, which buildUrl, getHeaders and
 * getParameters then read, so every add call has to come before the request is built.
 * parseResponse turns the answer into an HttpResourceResponse: 304 gives NOT_MODIFIED without a
 * document, 200 gives DOCUMENT with the body read as JSON into documentClass, and any other code
 * throws. Last-Modified and Expires are parsed for both states.
 */
package ru.quasano.money.showcase.legacy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import api.result.HttpDates;
import datetime.DateTime;
import network.ApiResponse;
import network.converter.ApiEnvironment;
import network.converter.ParametersBuffer;
import ru.quasano.money.core.api.ApiRequest;

/**
 * GET request of a cacheable showcase resource. The answer is the JSON document with its caching
 * headers, or no document when the server answers 304 Not Modified to an If-Modified-Since
 * header.
 *
 * @param <T> type of the document
 */
public abstract class BaseShowcaseRequest<T> implements ApiRequest<HttpResourceResponse<T>> {

    /**
     * One Gson instance is shared by all requests. Gson keeps no per-call state, so concurrent
     * parses can use it.
     */
    private static final Gson GSON = new Gson();

    @NonNull
    private final Class<T> documentClass;
    private final Map<String, String> headers = new HashMap<>();
    private final Map<String, String> parameters = new HashMap<>();

    protected BaseShowcaseRequest(@NonNull Class<T> documentClass) {
        // The @NonNull annotation is only checked by tools, so null is rejected here at run time.
        if (documentClass == null) throw new NullPointerException("documentClass is null");
        this.documentClass = documentClass;
    }

    /**
     * @return address of the resource, without parameters
     */
    @NonNull
    protected abstract String requestUrl(@NonNull ApiEnvironment api);

    /**
     * A null date adds no header.
     */
    protected final void addHeader(@NonNull String name, @Nullable DateTime value) {
        if (value != null) {
            headers.put(name, HttpDates.formatDate(value));
        }
    }

    protected final void addHeaders(@NonNull Map<String, String> headers) {
        // putAll replaces the value of a name that is already present, so for a duplicate name the
        // later call wins. The same holds for addParameters.
        this.headers.putAll(headers);
    }

    /**
     * A null value adds no parameter.
     */
    protected final void addParameter(@NonNull String name, @Nullable String value) {
        if (value != null) {
            parameters.put(name, value);
        }
    }

    protected final void addNumericParameter(@NonNull String name, long value) {
        parameters.put(name, Long.toString(value));
    }

    protected final void addParameters(@NonNull Map<String, String> parameters) {
        this.parameters.putAll(parameters);
    }

    @Override
    public String buildUrl(ApiEnvironment apiEnvironment) {
        // Parameters are read at the time of the call, so any added afterwards are not in the URL.
        return requestUrl(apiEnvironment) + new ParametersBuffer().setParameters(parameters).toQueryString();
    }

    @Override
    public Method getMethod() {
        return Method.GET;
    }

    @Override
    public Map<String, String> getParameters() {
        // Callers get a read-only view of the live map, not a copy.
        return Collections.unmodifiableMap(parameters);
    }

    @Override
    public Map<String, String> getHeaders() {
        return Collections.unmodifiableMap(headers);
    }

    @Override
    public byte[] getBody() {
        return new byte[0];
    }

    @Override
    public String getContentType() {
        return "application/x-www-form-urlencoded";
    }

    /**
     * A missing or unreadable Last-Modified header counts as now; Expires stays null then.
     *
     * @throws IOException for an answer other than 200 or 304, or a 200 without a body
     */
    @Override
    public HttpResourceResponse<T> parseResponse(ApiResponse rawResponse) throws Exception {
        int code = rawResponse.getCode();
        String contentType = rawResponse.getHeader("Content-Type");
        // Both dates are parsed before the status code is checked, so the 304 branch has them as
        // well.
        DateTime lastModified = parseDate(rawResponse.getHeader("Last-Modified"));
        DateTime expires = parseDate(rawResponse.getHeader("Expires"));
        if (code == HttpURLConnection.HTTP_NOT_MODIFIED) {
            return new HttpResourceResponse<>(HttpResourceResponse.ResourceState.NOT_MODIFIED,
                    contentType, lastModified != null ? lastModified : DateTime.now(), expires, null);
        }
        if (code != HttpURLConnection.HTTP_OK) {
            throw new IOException("HTTP " + code + " " + rawResponse.getMessage() + " for " + rawResponse.getUrl());
        }
        InputStream body = rawResponse.getByteStream();
        if (body == null) {
            throw new IOException("empty body for " + rawResponse.getUrl());
        }
        T document;
        // The body is decoded as UTF-8 whatever charset Content-Type names, and closing the reader
        // also closes the body stream. Malformed JSON makes Gson throw, and parseResponse passes
        // that exception on.
        try (Reader reader = new InputStreamReader(body, StandardCharsets.UTF_8)) {
            document = GSON.fromJson(reader, documentClass);
        }
        return new HttpResourceResponse<>(HttpResourceResponse.ResourceState.DOCUMENT,
                contentType, lastModified != null ? lastModified : DateTime.now(), expires, document);
    }

    @Nullable
    private static DateTime parseDate(@Nullable String value) {
        if (value == null) {
            return null;
        }
        try {
            return HttpDates.parseDate(value);
        } catch (ParseException e) {
            return null;
        }
    }
}

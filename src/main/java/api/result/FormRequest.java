/*
 * Collects headers and string parameters for an API request, which subclasses fill through the put
 * methods, then turns the parameters into either a query string appended to the URL or a
 * form-encoded body. buildUrl appends the query string only when the method returned by getMethod
 * cannot carry a body. getBody first runs the prepare hook, then returns an explicitly set body if
 * there is one and otherwise the encoded parameters. Typed put methods convert values to strings
 * and keep null as null, and getHeaders and getParameters expose read-only views of the same maps.
 */
package api.result;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import ru.quasano.money.core.api.ApiRequest;

import datetime.DateFormats;
import datetime.DateTime;

import network.converter.ApiEnvironment;
import network.converter.ParametersBuffer;

import app.datetime.format.JsonUtils;

/**
 * Request which body could be sent using {@code "application/x-www-form-urlencoded"} content type.
 *
 */
public abstract class FormRequest<T> implements ApiRequest<T> {

    /**
     * Header values set by subclasses; a later put with the same name replaces the earlier value.
     */
    private final transient Map<String, String> headers = new HashMap<>();

    /**
     * Shared by buildUrl and getBody, so the same parameters end up either in the query string or
     * in the body.
     */
    private final transient Map<String, String> parameters = new HashMap<>();

    private final transient ParametersBuffer encoder = new ParametersBuffer();

    /**
     * When non-null, this is returned by getBody in place of the form-encoded parameters.
     */
    @Nullable
    private transient byte[] body;

    @NonNull
    @Override
    public final String buildUrl(@NonNull ApiEnvironment environment) {
        String url = getUrl(environment);
        if (!getMethod().supportsRequestBody()) {
            url += encoder.setParameters(parameters).toQueryString();
        }
        return url;
    }

    /**
     * @return url of the request
     */
    @NonNull
    protected abstract String getUrl(@NonNull ApiEnvironment environment);

    protected final void putHeader(@NonNull String header, @Nullable String value) {
        headers.put(header, value);
    }

    protected final void putDateHeader(@NonNull String header, @Nullable DateTime value) {
        putHeader(header, value == null ? null : HttpDates.formatDate(value));
    }

    protected final void putAllHeaders(@NonNull Map<String, String> headers) {
        this.headers.putAll(headers);
    }

    protected final void putBooleanParam(@NonNull String name, @Nullable Boolean value) {
        putParam(name, value == null ? null : value.toString());
    }

    protected final void putIntParam(@NonNull String name, @Nullable Integer value) {
        putParam(name, value == null ? null : value.toString());
    }

    @Nullable
    @Override
    public final byte[] getBody() {
        // Runs before the null check so that a subclass can still call setBody or add parameters
        // inside prepare.
        prepare();
        return body == null ? encoder.setParameters(parameters).toByteArray() : body;
    }

    /**
     * This method is called before body creation to give implementing class
     * a way to add something to request.
     */
    protected void prepare() {
    }

    @NonNull
    @Override
    public String getContentType() {
        return "application/x-www-form-urlencoded";
    }

    @NonNull
    @Override
    public final Map<String, String> getHeaders() {
        return Collections.unmodifiableMap(headers);
    }

    @NonNull
    @Override
    public final Map<String, String> getParameters() {
        return Collections.unmodifiableMap(parameters);
    }

    protected final void putLongParam(@NonNull String name, @Nullable Long value) {
        putParam(name, value == null ? null : value.toString());
    }

    protected final void putParam(@NonNull String name, @Nullable String value) {
        parameters.put(name, value);
    }

    protected final void putDateParam(@NonNull String name, @Nullable DateTime value) {
        putParam(name, value == null ? null : DateFormats.formatIso(value));
    }

    protected final void putAllParams(@NonNull Map<String, String> parameters) {
        this.parameters.putAll(parameters);
    }

    protected final void setJsonBody(com.google.gson.JsonElement json) {
        setBody(JsonUtils.toJsonBytes(json));
    }

    protected final void setBody(@Nullable byte[] body) {
        this.body = body;
    }

}

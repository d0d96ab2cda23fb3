/*
 * Adapts an OkHttp Response to the ApiResponse interface that ApiRequest.parseResponse reads, and
 * each getter delegates straight to the wrapped response.
 */
package app.api.client;

import static app.datetime.format.Preconditions.requireNonNull;

import java.io.InputStream;

import app.logging.AppLogger;

import network.ApiResponse;

import okhttp3.Response;
import okhttp3.ResponseBody;

final class HttpApiResponse implements ApiResponse {

    private final Response response;
    private final boolean loggingEnabled;

    HttpApiResponse(Response response, boolean loggingEnabled) {
        this.response = requireNonNull(response, "response");
        this.loggingEnabled = loggingEnabled;
    }

    @Override
    public InputStream getByteStream() {
        // Returns null instead of throwing when there is no body, so callers must check before
        // reading.
        ResponseBody body = response.body();
        if (body == null) {
            AppLogger.info("body is empty");
            return null;
        }
        return body.byteStream();
    }

    @Override
    public int getCode() {
        return response.code();
    }

    @Override
    public String getHeader(String name) {
        return response.header(name);
    }

    @Override
    public String getMessage() {
        return response.message();
    }

    @Override
    public String getUrl() {
        // Comes from the request OkHttp finally sent, which after a redirect can differ from the
        // one HttpApiClient built.
        return response.request().url().toString();
    }
}

/*
 * Parses the responses of POST requests into an object of the response class and maps HTTP status
 * codes to exceptions. Codes 200, 202 and 400 read the body and parse it only when the
 * Content-Type is JSON. Codes 401 and 403 and every other code throw with a message built from the
 * response. A body stream opened for parsing is closed in all cases.
 */
package api.result;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

import ru.quasano.money.client.api.extensions.InsufficientScopeException;
import ru.quasano.money.client.api.extensions.InvalidRequestException;
import ru.quasano.money.client.api.extensions.InvalidTokenException;
import ru.quasano.money.core.api.model.BaseTypeAdapter;

import app.datetime.format.Preconditions;

import api.StreamParser;

import network.ApiResponse;

/**
 * Base class for requests, whose responses could be parsed as JSON objects.
 *
 */
public abstract class ObjectRequest<T> extends FormRequest<T> {

    private final Class<T> responseClass;

    private final BaseTypeAdapter<T> adapter;

    protected ObjectRequest(@NonNull Class<T> responseClass) {
        // A null response class fails here rather than later during parsing; the adapter is left
        // null and passed on as is to StreamParser.
        this.responseClass = Preconditions.requireNonNull(responseClass, "cls");
        this.adapter = null;
    }

    /**
     * Check if response is JSON.
     *
     * @param response api response
     * @return true if response is JSON
     */
    private static boolean isJsonResponse(ApiResponse response) {
        String contentType = response.getHeader("Content-Type");
        // Matched by prefix, so a value with a parameter suffix such as application/json;
        // charset=utf-8 still counts as JSON.
        return contentType != null && (contentType.startsWith("application/json") || contentType.startsWith("text/json"));
    }

    @Override
    public final T parseResponse(@NonNull ApiResponse response) throws Exception {
        InputStream stream = null;
        try {
            int code = response.getCode();

            switch (code) {
                case HttpURLConnection.HTTP_ACCEPTED:
                case HttpURLConnection.HTTP_OK:
                // A 400 response with a JSON body is parsed and returned like a success instead of
                // raising an exception.
                case HttpURLConnection.HTTP_BAD_REQUEST:
                    stream = response.getByteStream();
                    if (isJsonResponse(response)) {
                        return StreamParser.parse(stream, responseClass, adapter);
                    } else {
                        throw new InvalidRequestException(ApiErrorMessages.getErrorMessage(response));
                    }
                case HttpURLConnection.HTTP_FORBIDDEN:
                    throw new InsufficientScopeException(ApiErrorMessages.getErrorMessage(response));
                case HttpURLConnection.HTTP_UNAUTHORIZED:
                    throw new InvalidTokenException(ApiErrorMessages.getErrorMessage(response));
                default:
                    throw new IOException(ApiErrorMessages.getErrorMessage(response));
            }
        } finally {
            if (stream != null) {
                stream.close();
            }
        }
    }

    @NonNull
    @Override
    public final Method getMethod() {
        return Method.POST;
    }
}

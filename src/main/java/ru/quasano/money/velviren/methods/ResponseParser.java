/*
 * Common reply handling for every autopayment request. parse reads the response stream into the
 * given body class and then chooses a status and an Error by HTTP code. It then calls the creator,
 * usually a response constructor reference, with those two values and the body. Try-with-resources
 * closes the stream on every path, including when parsing throws.
 */
package ru.quasano.money.velviren.methods;

import java.io.InputStream;
import java.net.HttpURLConnection;

import api.StreamParser;

import network.ApiResponse;

import ru.quasano.money.client.api.SimpleStatus;
import ru.quasano.money.core.errors.Error;

final class ResponseParser {

    static <T1 extends BaseResponseBody, T2> T2 parse(ApiResponse response,
                                                      Class<T1> tClass,
                                                      ResponseCreator<T1, T2> creator) throws Exception {
        try (InputStream is = response.getByteStream()) {
            // The body is parsed before the HTTP code is checked, so error replies are read
            // through the same body class as successful ones.
            T1 responseBody = StreamParser.parse(is, tClass, null);

            SimpleStatus status = responseBody.status();
            switch (response.getCode()) {
                case HttpURLConnection.HTTP_OK:
                    Error error = null;
                    if (status != SimpleStatus.SUCCESS) {
                        AutoPaymentError autoPaymentError = responseBody.error;
                        // For example, a 200 body whose error has type InvalidScope yields REFUSED
                        // with INVALID_SCOPE, while a 200 body without an error yields SUCCESS
                        // with a null Error.
                        error = autoPaymentError != null ? autoPaymentError.toError() : Error.TECHNICAL_ERROR;
                    }
                    return creator.create(status, error, responseBody);
                // These codes always report REFUSED, with the body's error mapped when present.
                case HttpURLConnection.HTTP_FORBIDDEN:
                case HttpURLConnection.HTTP_INTERNAL_ERROR:
                case HttpURLConnection.HTTP_BAD_REQUEST:
                case HttpURLConnection.HTTP_UNAUTHORIZED:
                    AutoPaymentError responseBodyError = responseBody.error;
                    // This reuses the local declared under HTTP_OK, since the whole switch block
                    // shares one scope. For example, a 401 whose body has no error yields
                    // TECHNICAL_ERROR.
                    error = responseBodyError != null ? responseBodyError.toError() : Error.TECHNICAL_ERROR;
                    return creator.create(SimpleStatus.REFUSED, error, responseBody);
                default:
                    // Other codes pass the parsed body with a REFUSED status and a technical error.
                    return creator.create(SimpleStatus.REFUSED, Error.TECHNICAL_ERROR, responseBody);
            }
        }
    }

    interface ResponseCreator<T1 extends BaseResponseBody, T2> {

        T2 create(SimpleStatus status, Error error, T1 responseBody);
    }
}

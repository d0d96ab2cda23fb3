/*
 * Describes an HTTP request: a URL built per API environment, method, parameters, headers, body
 * and content type, and how to parse the raw response into T.
 */
package ru.quasano.money.core.api;

import java.util.Map;

import network.converter.ApiEnvironment;
import network.ApiResponse;

public interface ApiRequest<T> {

    enum Method { DELETE, GET, POST, PUT;

        public boolean supportsRequestBody() {
            // GET and DELETE report no body; POST and PUT report one.
            return !(this == DELETE || this == GET);
        }
    }

    String buildUrl(ApiEnvironment apiEnvironment);

    Method getMethod();

    Map<String, String> getParameters();

    Map<String, String> getHeaders();

    byte[] getBody();

    String getContentType();

    T parseResponse(ApiResponse rawResponse) throws Exception;
}

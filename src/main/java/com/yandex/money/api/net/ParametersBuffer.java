package com.yandex.money.api.net;

import androidx.annotation.NonNull;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;

/**
 * Builds a form body ("application/x-www-form-urlencoded") from request parameters.
 */
public final class ParametersBuffer {

    private Map<String, String> parameters = Collections.emptyMap();

    /**
     * Sets the parameters to encode; a null map counts as empty.
     *
     * @return this buffer
     */
    @NonNull
    public ParametersBuffer setParameters(Map<String, String> parameters) {
        this.parameters = parameters == null ? Collections.<String, String>emptyMap() : parameters;
        return this;
    }

    /**
     * Encodes the parameters as {@code name=value} pairs joined with '&', each part URL-encoded in
     * UTF-8. A null value is sent as an empty one.
     *
     * @return UTF-8 bytes of the encoded parameters
     */
    @NonNull
    public byte[] prepareBytes() {
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> entry : parameters.entrySet()) {
            if (builder.length() > 0) {
                builder.append('&');
            }
            String value = entry.getValue();
            builder.append(encode(entry.getKey())).append('=').append(encode(value == null ? "" : value));
        }
        return builder.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported
            throw new IllegalStateException(e);
        }
    }
}

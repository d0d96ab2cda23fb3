package ru.quasano.money.showcase.legacy;

import androidx.annotation.Nullable;

import org.xml.sax.helpers.DefaultHandler;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.Collections;
import java.util.Map;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import network.ApiResponse;
import network.converter.ApiEnvironment;
import network.converter.ParametersBuffer;
import ru.quasano.money.core.api.ApiRequest;

/**
 * Request to the XML mobile API: its parameters go as a form body of a POST, and the XML answer is
 * read by a SAX handler that builds the result.
 *
 * @param <T> type of the result
 */
public abstract class XmlRequest<T> implements ApiRequest<T> {

    /**
     * @return address of the API function
     */
    protected abstract String function(ApiEnvironment api);

    /**
     * @return a new handler for one answer
     */
    public abstract ResponseBuilder<T> createResponseBuilder();

    @Override
    public String buildUrl(ApiEnvironment apiEnvironment) {
        return function(apiEnvironment);
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public Map<String, String> getHeaders() {
        return Collections.emptyMap();
    }

    /**
     * Parameters without a value are left out of the body.
     */
    @Override
    public byte[] getBody() {
        Map<String, String> parameters = getParameters();
        return new ParametersBuffer()
                .setParameters(parameters != null ? parameters : Collections.<String, String>emptyMap())
                .toByteArray();
    }

    @Override
    public String getContentType() {
        return "application/x-www-form-urlencoded";
    }

    /**
     * Reads the XML body with the handler of {@link #createResponseBuilder()}.
     *
     * @throws IOException if the answer is not 200 OK or has no body
     * @throws org.xml.sax.SAXException if the body is not the XML the handler expects
     */
    @Override
    public T parseResponse(ApiResponse rawResponse) throws Exception {
        if (rawResponse.getCode() != HttpURLConnection.HTTP_OK) {
            throw new IOException("HTTP " + rawResponse.getCode() + " " + rawResponse.getMessage()
                    + " for " + rawResponse.getUrl());
        }
        InputStream body = rawResponse.getByteStream();
        if (body == null) {
            throw new IOException("empty body for " + rawResponse.getUrl());
        }
        try {
            ResponseBuilder<T> builder = createResponseBuilder();
            SAXParser parser = SAXParserFactory.newInstance().newSAXParser();
            parser.parse(body, builder);
            return builder.build();
        } finally {
            body.close();
        }
    }

    /**
     * SAX handler that builds the result once the whole answer is read.
     *
     * @param <T> type of the result
     */
    public abstract static class ResponseBuilder<T> extends DefaultHandler {

        @Nullable
        public abstract T build();
    }
}

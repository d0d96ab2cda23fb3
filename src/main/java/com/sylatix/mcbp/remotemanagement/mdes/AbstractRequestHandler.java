package com.sylatix.mcbp.remotemanagement.mdes;

import com.sylatix.mcbp.init.McbpInitializer;
import com.sylatix.mcbp.lde.containers.EnvContainer;
import com.sylatix.mcbp.lde.services.LdeRemoteManagementService;
import com.sylatix.mcbp.utils.crypto.CryptoService;
import com.sylatix.mcbp.utils.crypto.CryptoServiceFactory;
import com.sylatix.mcbp.utils.logs.McbpLogger;
import com.sylatix.mcbp.utils.logs.McbpLoggerFactory;
import com.sylatix.mobile_api.bytes.ByteArray;
import com.sylatix.mobile_api.utils.exceptions.http.HttpException;
import com.sylatix.mobile_api.utils.exceptions.http.ServiceException;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

/**
 * Base of the handlers of the requests to the CMS-D: sends a JSON body to a path of the base URL
 * and gives access to the LDE and the crypto service.
 */
public abstract class AbstractRequestHandler {

    protected final McbpLogger mLogger = McbpLoggerFactory.getInstance().getLogger(this);

    private final CmsDRequestHolder mCmsDRequestHolder;
    private final SessionAwareAction mSessionAwareAction;
    private String mBaseUrl;

    public AbstractRequestHandler(CmsDRequestHolder holder, SessionAwareAction action, String baseUrl) {
        mCmsDRequestHolder = holder;
        mSessionAwareAction = action;
        mBaseUrl = baseUrl;
    }

    public abstract String getRequestUrl();

    public abstract RemoteManagementResponseHolder handle() throws HttpException, ServiceException;

    public CmsDRequestHolder getCmsDRequestHolder() {
        return mCmsDRequestHolder;
    }

    public String getBaseUrl() {
        return mBaseUrl;
    }

    protected CryptoService getCryptoService() {
        return CryptoServiceFactory.getDefaultCryptoService();
    }

    protected LdeRemoteManagementService getLdeRemoteManagementService() {
        return McbpInitializer.getInstance().getLdeRemoteManagementService();
    }

    protected EnvContainer getEnvContainer() {
        return getLdeRemoteManagementService().getEnvContainer();
    }

    /**
     * Uses the URL given by the CMS-D for the following requests and keeps it in the LDE.
     */
    protected void setAndUpdateRemoteManagementUrl(String remoteManagementUrl) {
        mBaseUrl = remoteManagementUrl;
        getLdeRemoteManagementService().updateRemoteManagementUrl(remoteManagementUrl);
    }

    /**
     * Posts the JSON body to the path of the base URL and returns the body of the response.
     *
     * @param sessionBased true for a request bound to a remote management session; this base class
     *                     sends only requests outside a session
     */
    protected ByteArray communicate(String body, String path, boolean sessionBased) throws HttpException {
        if (sessionBased) {
            throw new HttpException("A session-bound request needs a remote management session: " + path);
        }
        try {
            return post(mBaseUrl + path, body);
        } catch (ServiceException e) {
            throw new HttpException("CMS-D refused " + path + ": " + e.getMessage());
        }
    }

    /**
     * Posts the JSON body to the URL of the CMS and returns the body of the response.
     *
     * @throws ServiceException when the CMS refuses the request (an answer with its error code)
     * @throws HttpException    when the CMS cannot be reached or fails
     */
    public static ByteArray post(String url, String body) throws HttpException, ServiceException {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            SSLContext sslContext = McbpInitializer.getInstance().getCmsSslContext();
            if (sslContext != null && connection instanceof HttpsURLConnection) {
                ((HttpsURLConnection) connection).setSSLSocketFactory(sslContext.getSocketFactory());
            }
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            connection.setRequestProperty("Accept", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            if (code >= 400 && code < 500 && connection.getErrorStream() != null) {
                JSONObject error = new JSONObject(new String(read(connection.getErrorStream()), StandardCharsets.UTF_8));
                throw new ServiceException(code, error.optString("errorDescription", error.optString("errorCode")));
            }
            if (code < 200 || code >= 300) {
                throw new HttpException("CMS answered " + code + " to " + url);
            }
            return ByteArray.q(read(connection.getInputStream()));
        } catch (IOException | JSONException e) {
            throw new HttpException("Request to " + url + " failed: " + e.getMessage());
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = input.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return out.toByteArray();
        }
    }
}

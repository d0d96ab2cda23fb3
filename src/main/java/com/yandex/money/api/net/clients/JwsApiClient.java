package com.yandex.money.api.net.clients;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.money.api.jws.IssuerClaim;
import com.yandex.money.api.net.providers.HostsProvider;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.Signature;
import java.util.Base64;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Client that signs every request with the application's private key: a compact JWS (ES256) whose
 * claims name the issuer, the time of issue ("iat", seconds) and the SHA-256 of the body goes in the
 * "Signature" header. The server refuses a signature whose time it does not accept. The issuer is
 * the application's client id.
 */
public class JwsApiClient extends DefaultApiClient {

    private static final String HEADER = base64Url("{\"alg\":\"ES256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
    /**
     * Length in bytes of each of the two numbers of a P-256 signature.
     */
    private static final int NUMBER_LENGTH = 32;

    private final PrivateKey privateKey;
    private final IssuerClaim issuerClaim;

    JwsApiClient(@NonNull Builder builder) {
        super(builder.httpClient, builder.hostsProvider, builder.debugMode, builder.issuerClaim.value);
        this.privateKey = builder.privateKey;
        this.issuerClaim = builder.issuerClaim;
    }

    @Override
    protected void prepareRequest(@NonNull Request.Builder builder, @NonNull byte[] body) throws IOException {
        builder.header("Signature", sign(body));
    }

    @NonNull
    private String sign(@NonNull byte[] body) throws IOException {
        try {
            String claims = "{\"iss\":\"" + escape(issuerClaim.value) + "\",\"iat\":"
                    + (System.currentTimeMillis() / 1000) + ",\"sha256\":\""
                    + base64Url(MessageDigest.getInstance("SHA-256").digest(body)) + "\"}";
            String signingInput = HEADER + '.' + base64Url(claims.getBytes(StandardCharsets.UTF_8));
            Signature signature = Signature.getInstance("SHA256withECDSA");
            signature.initSign(privateKey);
            signature.update(signingInput.getBytes(StandardCharsets.US_ASCII));
            return signingInput + '.' + base64Url(derToConcatenated(signature.sign()));
        } catch (GeneralSecurityException e) {
            throw new IOException("Cannot sign the request", e);
        }
    }

    /**
     * JWS wants the two numbers of an ECDSA signature side by side, each of fixed length, where
     * Java gives them as a DER sequence of two integers.
     */
    @NonNull
    private static byte[] derToConcatenated(@NonNull byte[] der) throws GeneralSecurityException {
        int offset = 2;
        if (der.length < 8 || der[0] != 0x30) {
            throw new GeneralSecurityException("Not a DER signature");
        }
        if ((der[1] & 0x80) != 0) {
            offset += der[1] & 0x7f;
        }
        byte[] result = new byte[2 * NUMBER_LENGTH];
        for (int i = 0; i < 2; i++) {
            if (der[offset] != 0x02) {
                throw new GeneralSecurityException("Not a DER signature");
            }
            int length = der[offset + 1];
            int start = offset + 2;
            // Leading zero bytes of the DER integer are dropped, short numbers padded on the left.
            int skip = Math.max(0, length - NUMBER_LENGTH);
            int copy = length - skip;
            System.arraycopy(der, start + skip, result, (i + 1) * NUMBER_LENGTH - copy, copy);
            offset = start + length;
        }
        return result;
    }

    @NonNull
    private static String base64Url(@NonNull byte[] bytes) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    @NonNull
    private static String escape(@NonNull String text) {
        return text.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    /**
     * Collects the settings of a {@link JwsApiClient}; key, issuer, HTTP client and hosts are
     * required.
     */
    public static class Builder {

        private PrivateKey privateKey;
        private IssuerClaim issuerClaim;
        private boolean debugMode;
        private OkHttpClient httpClient;
        private HostsProvider hostsProvider;

        @NonNull
        public Builder setPrivateKey(@NonNull PrivateKey privateKey) {
            this.privateKey = privateKey;
            return this;
        }

        @NonNull
        public Builder setIssuerClaim(@NonNull IssuerClaim issuerClaim) {
            this.issuerClaim = issuerClaim;
            return this;
        }

        /**
         * @param debugMode {@code true} keeps the text of unreadable answers in the errors
         */
        @NonNull
        public Builder setDebugMode(boolean debugMode) {
            this.debugMode = debugMode;
            return this;
        }

        @NonNull
        public Builder setHttpClient(@NonNull OkHttpClient httpClient) {
            this.httpClient = httpClient;
            return this;
        }

        @NonNull
        public Builder setHostsProvider(@Nullable HostsProvider hostsProvider) {
            this.hostsProvider = hostsProvider;
            return this;
        }

        @NonNull
        public JwsApiClient create() {
            return new JwsApiClient(this);
        }
    }
}

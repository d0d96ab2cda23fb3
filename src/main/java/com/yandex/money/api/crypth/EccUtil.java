package com.yandex.money.api.crypth;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;

/**
 * Helpers for the elliptic curve keys requests are signed with.
 */
public final class EccUtil {

    private EccUtil() {
    }

    /**
     * Reads a private EC key in PKCS#8 form, given as Base64 text; PEM armour lines and line breaks
     * are allowed.
     *
     * @throws IOException              when the text is not Base64
     * @throws GeneralSecurityException when the bytes are no EC private key
     */
    @NonNull
    public static PrivateKey decodePrivateKey(@NonNull String key) throws GeneralSecurityException, IOException {
        StringBuilder base64 = new StringBuilder();
        for (String line : key.split("\\r?\\n")) {
            String trimmed = line.trim();
            if (!trimmed.startsWith("-----")) {
                base64.append(trimmed);
            }
        }
        byte[] bytes;
        try {
            bytes = Base64.getDecoder().decode(base64.toString());
        } catch (IllegalArgumentException e) {
            throw new IOException("The private key is not Base64", e);
        }
        return KeyFactory.getInstance("EC").generatePrivate(new PKCS8EncodedKeySpec(bytes));
    }
}

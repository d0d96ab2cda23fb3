/*
 * Parses PKCS#8-encoded bytes into an RSA PrivateKey through the JCA KeyFactory; malformed bytes
 * surface as a GeneralSecurityException to callers such as KeyDecryptor.
 */
package app.crypto;

import androidx.annotation.Nullable;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;

public final class RsaKeyFactory {

    @Nullable
    public static PrivateKey parsePrivateKey(@Nullable byte[] privateKey) throws GeneralSecurityException {
        return KeyFactory.getInstance("RSA")
                .generatePrivate(new PKCS8EncodedKeySpec(privateKey));
    }
}

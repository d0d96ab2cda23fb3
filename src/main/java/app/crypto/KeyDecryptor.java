/*
 * Recovers an RSA private key from a blob. decryptPrivateKey zlib-inflates the bytes, decrypts
 * them with a Triple DES cipher whose key comes from createDesCipher, and passes the plaintext to
 * RsaKeyFactory as a PKCS#8 encoding. Checked IO and security failures are rethrown as a
 * RuntimeException that keeps the original message and cause.
 */
package app.crypto;

import androidx.annotation.Nullable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.spec.KeySpec;
import java.util.zip.InflaterInputStream;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

public final class KeyDecryptor {

    static final byte[] NEWLINE = "\n".getBytes();

    @Nullable
    public static PrivateKey decryptPrivateKey(@Nullable byte[] data) {
        try {
            byte[] deflated = inflate(data);

            return RsaKeyFactory.parsePrivateKey(createDesCipher(Cipher.DECRYPT_MODE).doFinal(deflated));
        } catch (IOException | GeneralSecurityException e) {
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    /**
     * The key is the first 24 bytes of the SHA-256 digest of KeySpec's fully qualified class name,
     * so it is the same on every call. DESedeKeySpec needs at least 24 bytes, and SHA-256 yields
     * 32.
     */
    private static Cipher createDesCipher(int mode) throws GeneralSecurityException {
        MessageDigest md = MessageDigest.getInstance("SHA-256");

        md.update(KeySpec.class.getName().getBytes());

        byte[] digest = md.digest();
        byte[] secret = new byte[24];

        System.arraycopy(digest, 0, secret, 0, 24);

        DESedeKeySpec desKeySpec = new DESedeKeySpec(secret);
        SecretKey key = SecretKeyFactory.getInstance("DESede").generateSecret(desKeySpec);
        // Only the algorithm name is given, so mode and padding are the provider's defaults and
        // must match how the blob was encrypted.
        Cipher cipher = Cipher.getInstance("DESede");

        cipher.init(mode, key);
        return cipher;
    }

    /**
     * Reads the inflater in 16-byte chunks until read returns a count that is not positive, and
     * collects everything into one array.
     */
    private static byte[] inflate(byte[] src) throws IOException {
        InflaterInputStream zis = new InflaterInputStream(new ByteArrayInputStream(src));

        ByteArrayOutputStream bos = new ByteArrayOutputStream(0x400);
        byte[] buf = new byte[16];
        int n;
        while ((n = zis.read(buf)) > 0) {
            bos.write(buf, 0, n);
        }
        zis.close();

        byte[] deflated = bos.toByteArray();

        return deflated;
    }
}

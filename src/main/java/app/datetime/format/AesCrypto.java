/*
 * Encrypts and decrypts byte arrays and strings with AES, and derives keys and hashes. There are
 * two paths. encryptAes and decryptAes take raw key and IV bytes and run CBC through cipherData.
 * The SecretKey methods run CTR with an IV cut from the key's own bytes by makeIv. The string
 * methods wrap the byte methods with UTF-8 conversion and Base64Utils, so encryptToBase64 and
 * decryptString round-trip with the same key. Decryption failures give back the input bytes, while
 * encryption failures are rethrown as RuntimeException.
 */
package app.datetime.format;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.common.base.RandomUtils;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Provides methods to encrypt and decrypt data using AES algorithm.
 */
public final class AesCrypto {

    private static final Charset UTF8 = StandardCharsets.UTF_8;

    /**
     * Builds the IV from the key through makeIv, the same way encryptBytes does, so both sides
     * derive an identical IV. A throw here lets decryptBytes try its fallback cipher.
     */
    @NonNull
    private static byte[] decrypt(@NonNull byte[] data, @NonNull SecretKey secretKey,
                                  @NonNull Cipher cipher) throws GeneralSecurityException {
        cipher.init(Cipher.DECRYPT_MODE, secretKey, makeIv(secretKey, 16));
        return cipher.doFinal(data);
    }

    @NonNull
    public static byte[] decryptAes(@NonNull byte[] data, @NonNull byte[] key,
                                    @NonNull byte[] salt) {
        try {
            return cipherData(Cipher.DECRYPT_MODE, data, key, salt);
        } catch (GeneralSecurityException e) {
            // on failure the input is returned unchanged
            return data;
        }
    }

    /**
     * Runs the same CBC path as decryptAes, but any key, IV or padding error is rethrown unchecked
     * instead of returning the input.
     */
    @NonNull
    public static byte[] encryptAes(@NonNull byte[] data, @NonNull byte[] key,
                                    @NonNull byte[] salt) {
        try {
            return cipherData(Cipher.ENCRYPT_MODE, data, key, salt);
        } catch (GeneralSecurityException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The salt becomes the IV directly. AES needs a 16-byte IV and a key of 16, 24 or 32 bytes;
     * otherwise init throws a GeneralSecurityException that the public callers handle. A fresh
     * Cipher is made on each call, so calls share no cipher state.
     */
    @NonNull
    private static byte[] cipherData(int cipherMode,
                                     @NonNull byte[] data,
                                     @NonNull byte[] key,
                                     @NonNull byte[] salt) throws GeneralSecurityException {
        SecretKey secretKey = new SecretKeySpec(key, "AES");
        Cipher cipher = getDefaultCbcCipher();
        cipher.init(cipherMode, secretKey, new IvParameterSpec(salt));
        return cipher.doFinal(data);
    }

    @NonNull
    public static String decryptString(@NonNull String data, @NonNull SecretKey secretKey) {
        return decryptToString(Base64Utils.decodeBase64(data), secretKey);
    }

    /**
     * First tries CTR from the provider named "BC". If getting or running that cipher throws, it
     * retries the same transformation with the platform default provider. If both attempts fail,
     * the input bytes are returned unchanged.
     */
    @NonNull
    private static byte[] decryptBytes(@NonNull byte[] data, @NonNull SecretKey secretKey) {
        // Rewraps the key's encoded bytes as an AES key spec, whatever algorithm the given
        // SecretKey reports.
        SecretKeySpec key = new SecretKeySpec(secretKey.getEncoded(), "AES");
        try {
            return decrypt(data, key, getDefaultCtrCipher());
        } catch (GeneralSecurityException nspmex) {
            try {
                return decrypt(data, key, getCtrCipher(null));
            } catch (GeneralSecurityException wpex) {
                // ignore
            }
        }
        return data;
    }

    /**
     * When decryption fails, the raw input bytes are decoded as UTF-8 instead of plaintext.
     */
    @NonNull
    public static String decryptToString(@NonNull byte[] data, @NonNull SecretKey secretKey) {
        return new String(decryptBytes(data, secretKey), UTF8);
    }

    @NonNull
    static byte[] encryptStringBytes(@NonNull String data, @NonNull SecretKey secretKey) {
        return encryptBytes(data.getBytes(UTF8), secretKey);
    }

    /**
     * Uses CTR from the "BC" provider only, with no default-provider fallback. The IV is the first
     * 16 bytes of the key, as in decrypt.
     */
    @NonNull
    public static byte[] encryptBytes(@NonNull byte[] data, @NonNull SecretKey secretKey) {
        SecretKeySpec key = new SecretKeySpec(secretKey.getEncoded(), "AES");
        try {
            Cipher cipher = getDefaultCtrCipher();
            IvParameterSpec initVector = makeIv(key, 16);
            cipher.init(Cipher.ENCRYPT_MODE, key, initVector);
            return cipher.doFinal(data);
        } catch (GeneralSecurityException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The string is turned into UTF-8 bytes, encrypted, and Base64-encoded without line breaks.
     * decryptString reverses these steps.
     */
    @NonNull
    public static String encryptToBase64(@NonNull String data, @NonNull SecretKey secretKey) {
        return Base64Utils.encodeBase64(encryptStringBytes(data, secretKey));
    }

    /**
     * The decoded bytes are used as the raw key with no length check here, so a wrong size only
     * fails when a cipher is initialised.
     */
    @NonNull
    public static SecretKey keyFromBase64(@NonNull String key) {
        return new SecretKeySpec(Base64Utils.decodeBase64(key), "AES");
    }

    @NonNull
    public static String generateKey() {
        return RandomUtils.nextString(32);
    }

    @NonNull
    private static Cipher getDefaultCbcCipher() throws GeneralSecurityException {
        return getCbcCipher("BC");
    }

    @NonNull
    private static Cipher getCbcCipher(@Nullable String provider) throws GeneralSecurityException {
        return getCipher("AES/CBC/PKCS5Padding", provider);
    }

    @NonNull
    private static Cipher getDefaultCtrCipher() throws GeneralSecurityException {
        return getCtrCipher("BC");
    }

    @NonNull
    private static Cipher getCtrCipher(@Nullable String provider) throws GeneralSecurityException {
        return getCipher("AES/CTR/PKCS5Padding", provider);
    }

    /**
     * A null provider uses the platform's default lookup. A named provider that is not installed
     * makes getInstance throw NoSuchProviderException, which is a GeneralSecurityException.
     */
    @NonNull
    private static Cipher getCipher(@NonNull String transformation, @Nullable String provider) throws GeneralSecurityException {
        return provider == null ? Cipher.getInstance(transformation) : Cipher.getInstance(transformation, provider);
    }

    /**
     * Copies the first length bytes of the key's encoding. A 32-byte key keeps only its first 16
     * bytes, and copyOfRange pads with zero bytes when the key is shorter.
     */
    @NonNull
    private static IvParameterSpec makeIv(@NonNull Key key, int length) {
        byte[] encoded = key.getEncoded();
        return new IvParameterSpec(Arrays.copyOfRange(encoded, 0, length));
    }

    /**
     * length is in bits, as PBEKeySpec defines it, so 256 yields a 32-byte array. The function is
     * PBKDF2 with HMAC-SHA1.
     */
    @NonNull
    public static byte[] deriveKey(@NonNull String password, @NonNull byte[] salt,
                                   int iterations, int length) {
        return deriveSecretKey(password, salt, iterations, length).getEncoded();
    }

    @NonNull
    private static SecretKey deriveSecretKey(@NonNull String password, @NonNull byte[] salt,
                                             int iterations, int length) {
        return generatePbkdf2Key("PBKDF2WithHmacSHA1", password, salt, iterations, length);
    }

    @NonNull
    private static SecretKey generatePbkdf2Key(@NonNull String algorithm,
                                               @NonNull String password, @NonNull byte[] salt,
                                               int iterations, int length) {
        try {
            SecretKeyFactory factory  = SecretKeyFactory.getInstance(algorithm);
            KeySpec keySpec = new PBEKeySpec(password.toCharArray(), salt, iterations, length);
            return factory.generateSecret(keySpec);
        } catch (InvalidKeySpecException | NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The 32-byte SHA-256 digest of the UTF-8 message is Base64-encoded without line breaks,
     * giving 44 characters that end in one '='.
     */
    @NonNull
    public static String sha256Encoded(@NonNull String message) {
        return Base64Utils.encodeBase64(sha256(message.getBytes(StandardCharsets.UTF_8)));
    }

    @NonNull
    public static byte[] sha256(@NonNull byte[] data) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            messageDigest.update(data);
            return messageDigest.digest();
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }
}

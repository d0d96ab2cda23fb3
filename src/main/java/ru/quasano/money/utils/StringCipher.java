/*
 * Encrypts and decrypts strings through AesCrypto with one app-wide key. The key is kept as Base64
 * in the authTokenSaltPreference setting and created on first use. Every call re-reads the key
 * from the setting.
 */
package ru.quasano.money.utils;

import androidx.annotation.NonNull;

import app.datetime.format.AesCrypto;

import account.prefs.StringPreference;

import ru.quasano.money.App;

public final class StringCipher {

    @NonNull
    public static String encrypt(@NonNull String plaintext) {
        return AesCrypto.encryptToBase64(plaintext,
                AesCrypto.keyFromBase64(getKey()));
    }

    @NonNull
    public static String encodeBytes(@NonNull byte[] ciphertext) {
        return AesCrypto.decryptToString(ciphertext,
                AesCrypto.keyFromBase64(getKey()));
    }

    /**
     * Encrypts the string's bytes, taken in the platform default charset.
     */
    @NonNull
    public static byte[] decodeBytes(@NonNull String plaintext) {
        return AesCrypto.encryptBytes(plaintext.getBytes(),
                AesCrypto.keyFromBase64(getKey()));
    }

    @NonNull
    public static String decrypt(@NonNull String ciphertext) {
        return AesCrypto.decryptString(ciphertext,
                AesCrypto.keyFromBase64(getKey()));
    }

    /**
     * Synchronized on the class, so concurrent first calls run one at a time and only the first
     * generates and stores a key. A setting that still reads null afterwards throws
     * IllegalStateException.
     */
    @NonNull
    private static synchronized String getKey() {
        StringPreference keyPref = App.getAppSettings().authTokenSaltPreference();
        if (!keyPref.hasKey()) {
            keyPref.setValue(AesCrypto.generateKey());
        }

        String key = keyPref.getValue();
        if (key == null) {
            throw new IllegalStateException("possible race condition");
        }

        return key;
    }
}

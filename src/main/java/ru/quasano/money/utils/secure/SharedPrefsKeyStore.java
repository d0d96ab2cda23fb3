/*
 * Wraps a byte blob under a key derived from an access code and persists it in preferences. store
 * derives a 256-bit key with PBKDF2 over 2000 iterations from the code and a 32-byte salt created
 * once and saved. It encrypts with a fresh 16-byte vector and saves the ciphertext with that
 * vector. getKey reverses this using the code the instance was built with. hasKey reports only
 * whether a ciphertext is saved, which MasterKeyStore uses as its enabled check.
 */
package ru.quasano.money.utils.secure;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import account.prefs.ByteArrayPreference;
import account.prefs.PreferenceStore;

import app.common.base.RandomUtils;
import app.datetime.format.AesCrypto;

import ru.quasano.money.App;

final class SharedPrefsKeyStore implements ExtendedKeyStorage {
    @NonNull
    private final String key;
    private final KeyPrefs prefs = new KeyPrefs();

    SharedPrefsKeyStore(@NonNull String key) {
        this.key = key;
    }

    static boolean hasKey() {
        KeyPrefs prefs = new KeyPrefs();
        return prefs.hasEncryptedKey();
    }

    @NonNull
    private byte[] deriveKey() {
        byte[] salt = prefs.getSalt();

        // The first call creates and saves the salt. Later calls reuse it, including calls made
        // with a new access code.
        if (salt == null) {
            salt = RandomUtils.generateSeed(32);
            prefs.saveSalt(salt);
        }

        return pbkdf2(key, salt);
    }

    @NonNull
    private static byte[] pbkdf2(@NonNull String key, @NonNull byte[] salt) {
        return AesCrypto.deriveKey(key, salt, 2000, 256);
    }

    @Override
    public void store(@NonNull byte[] data) {
        byte[] initVector = MasterKeyStore.randomIv();
        byte[] encrypted = AesCrypto.encryptAes(data, deriveKey(), initVector);

        // Ciphertext and vector are saved together so that getKey reads a matching pair.
        prefs.saveKeyAndVector(encrypted, initVector);
    }

    @Nullable
    @Override
    public byte[] getKey() {
        byte[] iv = prefs.getInitVector();

        // Null when nothing was stored, which MasterKeyStore treats as a failed check.
        if (iv == null) {
            return null;
        }

        byte[] data = prefs.getEncryptedKey();

        if (data == null) {
            return null;
        }

        // Whatever this returns still passes through the hash check in MasterKeyStore before it is
        // accepted.
        return AesCrypto.decryptAes(data, deriveKey(), iv);
    }

    private static final class KeyPrefs extends PreferenceStore {
        @NonNull
        private final ByteArrayPreference encryptedKey = byteArrayPreference("key0", null);
        @NonNull
        private final ByteArrayPreference salt = byteArrayPreference("salt0", null);
        @NonNull
        private final ByteArrayPreference initVector = byteArrayPreference("initVector1", null);

        KeyPrefs() {
            // Shares "secure.v3" with MasterKeyStore; the key names initVector1 and initVector0
            // keep the two vectors apart.
            super(App.getInstance().getSharedPreferences("secure.v3", Context.MODE_PRIVATE));
        }

        @Nullable
        byte[] getInitVector() {
            return this.initVector.getValue();
        }

        @Nullable
        byte[] getEncryptedKey() {
            return this.encryptedKey.getValue();
        }

        @Nullable
        byte[] getSalt() {
            return this.salt.getValue();
        }

        boolean hasEncryptedKey() {
            return this.encryptedKey.hasKey();
        }

        void saveSalt(@NonNull byte[] salt) {
            this.salt.setValue(salt);
        }

        void saveKeyAndVector(@NonNull byte[] encrypted, @NonNull byte[] iv) {
            this.encryptedKey.setValue(encrypted);
            this.initVector.setValue(iv);
        }
    }
}

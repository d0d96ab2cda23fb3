/*
 * Keeps the 32-byte master key and 16-byte vector used to AES-encrypt app data, only in memory
 * while unlocked. setKeyCallback creates both, hands the key plus its SHA-256 hash to the supplied
 * storage to wrap, and saves the vector in preferences. verifyKeySource reads the wrapped bytes
 * back, reloads the vector and accepts the key only if its hash matches. encrypt, decrypt and
 * restoreKey throw AuthorizationExpiredException while either array is null, the state that
 * release and reset produce.
 */
package ru.quasano.money.utils.secure;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.security.KeyException;
import java.security.KeyStoreException;
import java.util.Arrays;

import account.prefs.ByteArrayPreference;
import account.prefs.PreferenceStore;

import app.common.base.RandomUtils;
import app.datetime.format.AesCrypto;
import app.logging.AppLogger;

import ru.quasano.money.App;
import ru.quasano.money.utils.ByteArrays;

/**
 * Application data encryption context.
 */
final class MasterKeyStore implements CredentialsStore {
    /**
     * The shared instance; the private constructor leaves copy() as the only other way to get one.
     */
    static final MasterKeyStore INSTANCE = new MasterKeyStore();

    @NonNull
    private final MasterKeyPrefs prefs = new MasterKeyPrefs();
    private byte[] masterKey;
    private byte[] masterSalt;


    private MasterKeyStore() {
    }

    @Nullable
    private static byte[] checkHash(@NonNull byte[] source) {
        // Bytes 0 to 31 are the key and the rest is its SHA-256 hash. copyOf pads a shorter input
        // with zeros, and such input then fails the comparison.
        byte[] key = firstBlock(source);
        byte[] actualHash = AesCrypto.sha256(key);
        byte[] expectedHash = Arrays.copyOfRange(source, 32, source.length);

        // A mismatch returns null, which keeps the store locked in verifyKeySource.
        if (!Arrays.equals(actualHash, expectedHash)) {
            return null;
        }

        return key;
    }

    @NonNull
    static byte[] randomIv() {
        return RandomUtils.generateSeed(16);
    }

    @NonNull
    private static byte[] appendHash(@NonNull byte[] data) {
        // A 32-byte key gives 64 bytes: the key followed by its hash, the layout checkHash reads.
        return ByteArrays.concat(data, AesCrypto.sha256(data));
    }

    @NonNull
    private static byte[] randomSalt() {
        return RandomUtils.generateSeed(32);
    }

    @NonNull
    private static byte[] firstBlock(@NonNull byte[] source) {
        return Arrays.copyOf(source, 32);
    }

    @Nullable
    private static byte[] fetchKey(@NonNull ProtectedKeyStorage callback) {
        byte[] result = null;

        try {
            result = callback.getKey();
        } catch (KeyException | KeyStoreException e) {
            // Key errors are logged and turned into null, which verifyKeySource treats as a failed
            // check.
            AppLogger.warn("Credentials", "error restoring master data", e);
        }

        return result;
    }

    private void ensureAuthorized() throws AuthorizationExpiredException {
        if (isLocked()) {
            throw new AuthorizationExpiredException();
        }
    }

    //region CredentialsStore implementation

    @Override
    public void setKeyCallback(@NonNull ExtendedKeyStorage callback) throws KeyException, KeyStoreException {
        // The old arrays are replaced rather than overwritten, so earlier copies keep the previous
        // key.
        this.masterKey = randomSalt();
        this.masterSalt = randomIv();

        // Only the key plus its hash is wrapped; the vector is saved separately in preferences.
        callback.store(appendHash(this.masterKey));

        prefs.saveInitVector(this.masterSalt);
    }

    @Override
    public boolean isLocked() {
        // Locked when either half is missing, for example after release or a failed hash check.
        return this.masterKey == null || this.masterSalt == null;
    }

    @Override
    public boolean verifyKeySource(@NonNull ProtectedKeyStorage callback) {
        boolean ok = false;
        byte[] checkedAndHashedKey = fetchKey(callback);

        if (checkedAndHashedKey != null) {
            // The vector is loaded even if the hash check then fails; the null key still keeps the
            // store locked.
            this.masterSalt = prefs.getInitVector();
            this.masterKey = checkHash(checkedAndHashedKey);

            ok = !isLocked();
        }

        return ok;
    }

    @NonNull
    @Override
    public CredentialsStore copy() {
        MasterKeyStore copy = new MasterKeyStore();
        // The copy shares the same array references rather than duplicating their contents.
        copy.masterKey = this.masterKey;
        copy.masterSalt = this.masterSalt;
        return copy;
    }

    @Override
    public void restoreKey(@NonNull KeyCallback callback) throws AuthorizationExpiredException, KeyException, KeyStoreException {
        ensureAuthorized();

        // Hands out the key in the same key-plus-hash form that setKeyCallback stores.
        callback.onKeyRestored(appendHash(this.masterKey));
    }

    @NonNull
    @Override
    public byte[] decrypt(@NonNull byte[] input) throws AuthorizationExpiredException {
        ensureAuthorized();

        return AesCrypto.decryptAes(input, this.masterKey, this.masterSalt);
    }

    @Override
    public boolean isFingerprintEnabled() {
        return SharedPrefsKeyStore.hasKey();
    }

    @NonNull
    @Override
    public byte[] encrypt(@NonNull byte[] input) throws AuthorizationExpiredException {
        ensureAuthorized();

        return AesCrypto.encryptAes(input, this.masterKey, this.masterSalt);
    }

    @Override
    public void release() {
        this.masterKey = null;
        this.masterSalt = null;
    }

    @Override
    public void reset() {
        release();

        prefs.clearAll();
    }
    //endregion

    private static final class MasterKeyPrefs extends PreferenceStore {
        @NonNull
        private final ByteArrayPreference initVector = byteArrayPreference("initVector0", null);

        MasterKeyPrefs() {
            // Same preferences file as KeyPrefs in SharedPrefsKeyStore, with its own key name for
            // the vector.
            super(App.getInstance().getSharedPreferences("secure.v3", Context.MODE_PRIVATE));
        }

        @Nullable
        byte[] getInitVector() {
            return this.initVector.getValue();
        }

        void saveInitVector(@NonNull byte[] iv) {
            this.initVector.setValue(iv);
        }
    }
}

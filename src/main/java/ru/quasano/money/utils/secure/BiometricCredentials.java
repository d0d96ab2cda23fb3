/*
 * Stores a secret under fingerprint protection on Android and reads it back. saveSecret first
 * wipes any earlier biometric key and file. It then gives Secure.storeFingerprint a save callback
 * that writes through AndroidFileBiometricProtectedDataStorage to a file in the app's files
 * directory, using ciphers passed through FingerprintManager.authenticate. loadSecret takes one of
 * two paths: while the "secure.v3" preferences still hold a key it runs Secure.migrateFingerprint
 * and then erases those preferences and the "fingerprint_key" keystore entry; otherwise it reads
 * the biometric file through Secure.checkFingerprint. Load results reach an AuthCallback and are
 * dropped once the shared CancellationSignal is canceled.
 */
package ru.quasano.money.utils.secure;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.security.Key;
import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;

import account.prefs.ByteArrayPreference;
import account.prefs.PreferenceStore;

import api.error.Failure2;
import api.result.Outcome;

import app.logging.AppLogger;

import app.placeholder2.BiometricCipherFactory;
import app.placeholder2.BiometricKeyStorage;
import app.placeholder2.BiometricPromptCallback;
import app.placeholder2.MasterKeyStorage;
import app.placeholder2.CryptoFailure;
import app.placeholder2.FingerprintAuthCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ru.quasano.money.App;
import ru.quasano.money.core.utils.Async;

/**
 * Biometric-based secrets storage utility
 */
public final class BiometricCredentials {

    /**
     * Checks whether a secret can be stored with a fingerprint
     */
    @SuppressLint("NewApi")
    public static boolean canStoreWithFingerprint(@NonNull Context context) {
        // All four conditions must hold. The last one makes this false while biometric.storage
        // exists, so storing is offered again only after clearStorage has deleted that file.
        File file = getStorageFile(context);
        return App.getNetworkState().fingerprintPromo().isEnabled() && Credentials.isEnabled()
                && hasFingerprintEnrolled(context) && !file.exists();
    }

    /**
     * Asks user for fingerprint scan and initiates data storing
     */
    public static void saveSecret(@NonNull Context context,
                                  @NonNull AuthContext2 authContext,
                                  @NonNull DoneCallback doneCallback,
                                  @NonNull InvalidDataCallback invalidDataCallback) {
        Context applicationContext = context.getApplicationContext();
        FingerprintAuthCallback callback = new FingerprintAuthCallback(authContext.cipherProvider);
        // Clearing before building the new storage removes both the old biometric key and the
        // file, so a new secret is never written next to a key or file left by an earlier save.
        clearStorage(applicationContext);
        BiometricKeyStorage keyStorage = createKeyStorage();
        BiometricCipherFactory cipherFactory = new BiometricCipherFactory(keyStorage);
        AndroidBase64Encoder base64Encoder = new AndroidBase64Encoder();
        // Each cipher from the factory goes to authenticateForEncrypt, and whatever
        // callback.takeCipher() returns there is used in its place.
        AndroidBiometricAuth biometricAuth = new AndroidBiometricAuth(
                cipherFactory, base64Encoder, (Cipher c) -> authenticateForEncrypt(authContext, callback, c));
        MasterKeyStorage storage = new AndroidFileBiometricProtectedDataStorage(
                getStorageFile(applicationContext), biometricAuth);
        // onStoreResult saves the bytes it receives and throws on failure. onStoreFinished calls
        // doneCallback only when the result Intent has no ERROR_DATA extra, and unlike the load
        // handlers it does not check the cancellation signal.
        Secure.storeFingerprint(value -> onStoreResult(storage, applicationContext, invalidDataCallback, value),
                (message, data) -> onStoreFinished(doneCallback, message, data));
    }

    /**
     * Checks whether a key is present in the legacy preferences storage
     */
    private static boolean hasStoredKey(@NonNull Context context) {
        // The file name and key name must match SecurePrefs, because this tests for the same
        // legacy encrypted key that decryptStoredKey reads.
        SharedPreferences preferences = context.getSharedPreferences("secure.v3", Context.MODE_PRIVATE);
        return preferences.contains(SecurePrefs.NAME_KEY_VALUE);
    }

    /**
     * Checks whether should fingerprint be required in process
     *
     * @return true if there are some encrypted data. This may return true even if fingerprints were
     * removed
     */
    public static boolean checkStoredData(@NonNull Context context) {
        File file = getStorageFile(context);
        // The file is removed when it exists but no fingerprint is enrolled any more.
        // file.exists() is evaluated again afterwards, so in that case only the legacy key decides
        // the result. Example: file present, no fingerprints and no legacy key, so the storage is
        // cleared and the method returns false.
        if (file.exists() && !hasFingerprintEnrolled(context)) {
            clearStorage(context);
        }
        return file.exists() || hasStoredKey(context);
    }

    /**
     * Asks user for fingerprint scan and initiates secret loading
     */
    @NonNull
    public static String loadSecret(@NonNull Context context,
                                    @NonNull AuthContext2 authContext,
                                    @NonNull AuthCallback authCallback) {
        Context applicationContext = context.getApplicationContext();
        FingerprintAuthCallback callback = new FingerprintAuthCallback(authContext.cipherProvider);
        BiometricKeyStorage keyStorage = createKeyStorage();
        BiometricCipherFactory biometricCipherFactory = new BiometricCipherFactory(keyStorage);
        File storageFile = getStorageFile(applicationContext);
        Function1<Cipher, Cipher> authFunction = (Cipher c) -> authenticateForDecrypt(authContext, callback, c);
        // A legacy key still present means it has not been migrated yet, so that path takes
        // priority over reading the biometric file.
        if (hasStoredKey(applicationContext)) {
            return Secure.migrateFingerprint(biometricCipherFactory, storageFile,
                    authFunction,
                    () -> decryptStoredKey(applicationContext),
                    (resultCode, data) -> onRemoveAuth(authContext, applicationContext, authCallback, resultCode, data));
        } else {
            AndroidBase64Encoder base64Encoder = new AndroidBase64Encoder();
            AndroidBiometricAuth biometricAuth = new AndroidBiometricAuth(
                    biometricCipherFactory, base64Encoder, authFunction);
            MasterKeyStorage storage = new AndroidFileBiometricProtectedDataStorage(
                    storageFile, biometricAuth);
            // A one-element array lets the loadEncryptedData lambda set a flag that onAuthResult
            // later reads. Each call creates a fresh array, so one load never sees another load's
            // flag.
            final boolean[] isInvalidated = new boolean[]{false};
            final Function0<byte[]> dataFunc = () -> loadEncryptedData(storage, isInvalidated, applicationContext);
            return Secure.checkFingerprint(dataFunc,
                    (resultCode, data) -> onAuthResult(authContext, isInvalidated, authCallback, resultCode, data));
        }
    }

    private static void onAuthResult(AuthContext2 authContext, boolean[] isInvalidated,
                                     AuthCallback authCallback, int resultCode, Intent data) {
        // Once the signal is canceled, no callback method is called at all.
        if (!authContext.cancellationSignal.isCanceled()) {
            // Check for invalidation first
            if (isInvalidated[0]) {
                authCallback.onInvalidData();
            } else if (resultCode == 0) {
                authCallback.onSuccess();
            } else if (resultCode == 2) {
                authCallback.onLockedOut();
            } else {
                authCallback.onAuthFailed();
            }
        }
    }

    private static byte[] loadEncryptedData(MasterKeyStorage storage,
                                            boolean[] isInvalidated, Context context) {
        // The two kinds of failure are handled differently. A CryptoFailure is only logged and
        // leaves the key and file in place. Any other failure sets the invalidation flag and
        // deletes both. Both kinds return null.
        Outcome<byte[]> bytes = storage.load();
        if (bytes instanceof Outcome.Failure) {
            Failure2 error = ((Outcome.Failure) bytes).getError();
            if (error instanceof CryptoFailure) {
                AppLogger.error("Credentials", "Failed to load data", ((CryptoFailure) error).getCause());
            } else {
                isInvalidated[0] = true;
                clearStorage(context);
                Async.getMainThreadExecutor().invoke(BiometricCredentials::noOp);
            }
            return null;
        }
        return ((Outcome.Success<byte[]>) bytes).getValue();
    }

    private static Unit noOp() {
        return Unit.INSTANCE;
    }

    /**
     * Decrypts the legacy key. The encrypted bytes and IV come from SecurePrefs and the AES key
     * from the AndroidKeyStore alias "fingerprint_key". If any of the three is missing it returns
     * null without creating a cipher.
     */
    private static byte[] decryptStoredKey(Context context) {
        try {
            SecurePrefs prefs = new SecurePrefs(context);
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            // A KeyStore must be loaded before entries can be read. AndroidKeyStore takes null
            // here because it has no file or password.
            keyStore.load(null);
            byte[] key = prefs.getKeyBytes();
            byte[] ivBytes = prefs.getInitVector();
            Key secretKey = keyStore.getKey("fingerprint_key", null);
            if (key == null || ivBytes == null || secretKey == null) {
                return null;
            }

            // Decrypts with the IV stored in the preferences. Any failure here, such as a wrong IV
            // or bad padding, lands in the catch below, which logs it and returns null.
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            IvParameterSpec ivp = new IvParameterSpec(ivBytes);
            cipher.init(Cipher.DECRYPT_MODE, secretKey, ivp);

            return cipher.doFinal(key);
        } catch (Exception e) {
            AppLogger.error("Credentials", "Failed to decrypt legacy key", e);
        }
        return null;
    }

    /**
     * Starts a fingerprint scan bound to the cipher through a CryptoObject, with callbacks posted
     * to the main looper, and returns callback.takeCipher(). A null fingerprintManager returns
     * null without scanning. The third argument 0 is the flags parameter of authenticate.
     */
    private static Cipher authenticateForDecrypt(AuthContext2 authContext,
                                                 FingerprintAuthCallback callback, Cipher cipher) {
        FingerprintManager fingerprintManager = authContext.fingerprintManager;
        if (fingerprintManager == null) {
            AppLogger.debug("Credentials", "Fingerprint manager not present in Fingerprints.checkFingerprint()");
            return null;
        }

        fingerprintManager.authenticate(
                new FingerprintManager.CryptoObject(cipher),
                authContext.cancellationSignal,
                0,
                callback,
                new Handler(Looper.getMainLooper()));
        return callback.takeCipher();
    }

    /**
     * Follows the same steps as authenticateForDecrypt and differs only in its debug message. It
     * is used on the save path through AndroidBiometricAuth.
     */
    private static Cipher authenticateForEncrypt(AuthContext2 authContext,
                                                 FingerprintAuthCallback callback, Cipher cipher) {
        FingerprintManager fingerprintManager = authContext.fingerprintManager;
        if (fingerprintManager == null) {
            AppLogger.debug("Credentials", "Fingerprint manager not present in Fingerprints.createFingerprintAuth()");
            return null;
        }

        fingerprintManager.authenticate(
                new FingerprintManager.CryptoObject(cipher),
                authContext.cancellationSignal,
                0,
                callback,
                new Handler(Looper.getMainLooper()));
        return callback.takeCipher();
    }

    private static void onRemoveAuth(AuthContext2 authContext,
                                     Context context,
                                     AuthCallback authCallback,
                                     int resultCode, Intent data) {
        // The legacy preference values and the "fingerprint_key" entry are removed only when the
        // result Intent has no ERROR_DATA extra. After a failed migration hasStoredKey stays true,
        // so the next loadSecret takes the migration path again.
        if (!authContext.cancellationSignal.isCanceled()) {
            if (!data.hasExtra("ru.quasano.money.extra.ERROR_DATA")) {
                SecurePrefs.clearPrefs(new SecurePrefs(context));

                // If deleting the keystore entry fails, the error is only logged and the result
                // callback below still runs.
                try {
                    KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                    keyStore.load(null);
                    keyStore.deleteEntry("fingerprint_key");
                } catch (Exception e) {
                    AppLogger.error("Credentials", "Failed to remove fingerprint key", e);
                }
            }

            // The codes map as in onAuthResult, but there is no invalid-data branch on this path.
            if (resultCode == 0) {
                authCallback.onSuccess();
            } else if (resultCode == 2) {
                authCallback.onLockedOut();
            } else {
                authCallback.onAuthFailed();
            }
        }
    }

    /**
     * Every save failure ends in an IllegalStateException with the error's text, thrown back into
     * Secure.storeFingerprint. Only failures that are not a CryptoFailure also wipe the storage
     * and schedule onInvalidData.
     */
    private static Unit onStoreResult(MasterKeyStorage storage, Context context, InvalidDataCallback invalidDataCallback, byte[] value) {
        Outcome<Unit> result = storage.save(value);
        if (result instanceof Outcome.Failure) {
            Failure2 error = ((Outcome.Failure) result).getError();
            if (error instanceof CryptoFailure) {
                AppLogger.error("Credentials", "Failed to store data", ((CryptoFailure) error).getCause());
            } else {
                AppLogger.debug("Credentials", "Failed to store data " + error);
                clearStorage(context);
                // The callback goes through Async.getMainThreadExecutor() instead of being called
                // directly on the current thread.
                Async.getMainThreadExecutor().invoke(() -> notifyDone(invalidDataCallback));
            }
            throw new IllegalStateException(((Outcome.Failure) result).getError().toString());
        }
        return Unit.INSTANCE;
    }

    private static Unit notifyDone(InvalidDataCallback invalidDataCallback) {
        invalidDataCallback.onInvalidData();
        return Unit.INSTANCE;
    }

    private static void onStoreFinished(DoneCallback doneCallback, String message, Intent data) {
        if (!data.hasExtra("ru.quasano.money.extra.ERROR_DATA")) {
            doneCallback.onDone();
        }
    }

    /**
     * Save, load and clearStorage all use this one alias. A new instance is created on each call,
     * so this class keeps no key object between calls.
     */
    private static BiometricKeyStorage createKeyStorage() {
        return new AndroidBiometricKeyStorage("ru.quasano.money.biometric.key");
    }

    /**
     * The key is removed before the file is deleted. File.delete just returns false when no file
     * exists, so this can be called when nothing is stored. The legacy "secure.v3" values are left
     * untouched.
     */
    public static void clearStorage(@NonNull Context context) {
        createKeyStorage().removeKey();
        getStorageFile(context).delete();
    }

    /**
     * The path is under getFilesDir(), which is the same for every context of the app, so
     * application and activity contexts find the same file.
     */
    private static File getStorageFile(@NonNull Context context) {
        return new File(context.getFilesDir(), "biometric.storage");
    }

    /**
     * Checks whether some fingerprint is enrolled to device
     *
     * @param context application context
     * @return true if fingerprint reader is present and there is at least one enrolled fingerprint
     */
    public static boolean hasFingerprintEnrolled(@NonNull Context context) {
        FingerprintManager fingerprintManager =
                (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
        // getSystemService may return null where the service is absent. That is checked first,
        // then the hardware, then enrollment.
        return fingerprintManager != null && fingerprintManager.isHardwareDetected()
                && fingerprintManager.hasEnrolledFingerprints();
    }

    public static boolean isFingerprintHardwarePresent(@NonNull Context context) {
        FingerprintManager fingerprintManager =
                (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
        // Unlike hasFingerprintEnrolled, this ignores enrollment, so it returns true on a device
        // with a reader but no fingerprints.
        return fingerprintManager != null && fingerprintManager.isHardwareDetected();
    }

    /**
     * Extending InvalidDataCallback lets loadSecret report unusable stored data through the same
     * object that receives scan results.
     */
    public interface AuthCallback extends InvalidDataCallback {
        /**
         * The fingerprint successfully recognized
         */
        void onSuccess();

        /**
         * The fingerprint wasn’t recognized
         */
        void onAuthFailed();

        /**
         * Lock out due to failing many times to scan the fingerprint
         */
        void onLockedOut();
    }

    public interface InvalidDataCallback {
        /**
         * Previously stored data was removed as it could no longer be used
         */
        void onInvalidData();
    }

    public interface DoneCallback {
        /**
         * The secret was stored without error
         */
        void onDone();
    }

    /**
     * Holds what one scan needs. The same cancellationSignal is passed to authenticate and checked
     * by the result handlers, so canceling it both stops the scan and silences the load callbacks.
     */
    public static class AuthContext2 {

        @NonNull
        final BiometricPromptCallback cipherProvider;
        @NonNull
        final CancellationSignal cancellationSignal;
        @Nullable
        final FingerprintManager fingerprintManager;

        public AuthContext2(@NonNull Context context,
                            @NonNull CancellationSignal cancellationSignal, @NonNull BiometricPromptCallback cipherProvider) {
            // May be null when the service is unavailable, and in that case both authenticate
            // methods return null instead of scanning.
            this.fingerprintManager = ContextCompat.getSystemService(context, FingerprintManager.class);
            this.cancellationSignal = cancellationSignal;
            this.cipherProvider = cipherProvider;
        }
    }

    /**
     * Reads the legacy values from the same "secure.v3" file that hasStoredKey checks. Both
     * preferences default to null, which decryptStoredKey treats as nothing to migrate.
     */
    private static final class SecurePrefs extends PreferenceStore {

        private static final String NAME_KEY_VALUE = "key1";
        @NonNull
        private final ByteArrayPreference keyValue;
        private static final String NAME_INIT_VECTOR_VALUE = "initVector2";
        @NonNull
        private final ByteArrayPreference initVectorValue;

        private SecurePrefs(@NonNull Context context) {
            super(context.getSharedPreferences("secure.v3", Context.MODE_PRIVATE));
            keyValue = byteArrayPreference(NAME_KEY_VALUE, null);
            initVectorValue = byteArrayPreference(NAME_INIT_VECTOR_VALUE, null);
        }

        @Nullable
        byte[] getKeyBytes() {
            return keyValue.getValue();
        }

        @Nullable
        byte[] getInitVector() {
            return initVectorValue.getValue();
        }

        /**
         * Removes both values, so after a migration the key check in hasStoredKey no longer finds
         * anything.
         */
        void clearValues() {
            keyValue.removeKey();
            initVectorValue.removeKey();
        }

        /**
         * Called from onRemoveAuth once a migration result arrives without an error extra.
         */
        static void clearPrefs(SecurePrefs prefs) {
            prefs.clearValues();
        }
    }

}

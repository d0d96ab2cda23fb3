package ru.quasano.money.contactless;

import android.content.Context;
import android.os.AsyncTask;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.crypto.SecretKey;

import app.datetime.format.AesCrypto;
import app.logging.YooLogger;
import extensions.AndroidUtils;

import ru.quasano.money.App;

/**
 * Process-wide holder of the key used to encrypt and decrypt the mobile PIN, kept in a keystore
 * file in private storage.
 */
final class MobilePinCipher {

    private static MobilePinCipher instance;
    private final CountDownLatch readyLatch = new CountDownLatch(1);
    /**
     * The keystore password is the Android id, so the stored file opens only with the same value.
     */
    private final String storePassword = AndroidUtils.getAndroidId(App.getInstance());
    private volatile KeyStore keyStore;
    private volatile SecretKey secretKey;
    /**
     * True while preparation runs in the background; readers then wait on the latch.
     */
    private volatile boolean preparing;

    private MobilePinCipher() {
    }

    private void ensurePrepared() throws MobilePinCipherException {
        if (!isReady()) {
            try {
                YooLogger.debug("MCBP", "Preparing cipher...");
                prepareCipher();
                YooLogger.debug("MCBP", "Finished preparing cipher...");
            } catch (GeneralSecurityException | IOException e) {
                throw new MobilePinCipherException(e.getMessage(), e);
            }
        }
    }

    /**
     * Check whether mobile pin cipher is ready to use.
     *
     * @return <code>true</code> if {@link SecretKey} and {@link KeyStore} objects are initialized,
     * otherwise <code>false</code>.
     */
    private boolean isReady() throws MobilePinCipherException {
        // While background preparation runs, waits up to 200 ms for it and fails instead of
        // blocking longer.
        if (preparing) {
            try {
                YooLogger.debug("MCBP", "Waiting cipher to be ready...");

                boolean completed = readyLatch.await(200, TimeUnit.MILLISECONDS);

                if (!completed) {
                    throw new IllegalStateException("Timeout for prepare fired, can't continue!");
                }

            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new MobilePinCipherException(e.getMessage(), e);
            } catch (IllegalStateException e) {
                throw new MobilePinCipherException(e.getMessage(), e);
            }
        }

        // Without waiting, the answer depends only on whether both objects are already set.
        return keyStore != null && secretKey != null;
    }

    @NonNull
    static synchronized MobilePinCipher getInstance() {
        if (instance == null) {
            instance = new MobilePinCipher();
        }
        return instance;
    }

    /**
     * Creates or loads an existing {@link SecretKey} from given {@link KeyStore}
     *
     * @param store keystore to check
     * @return secret key.
     * @throws GeneralSecurityException if an error occurred while working with {@link KeyStore} object.
     * @throws IOException              if an error occurred while saving {@link KeyStore} into the private storage.
     */
    @NonNull
    private SecretKey getOrCreateKey(@NonNull KeyStore store) throws GeneralSecurityException, IOException {
        // The key entry is protected with the keystore's password: a secret key entry takes one.
        KeyStore.PasswordProtection protection = new KeyStore.PasswordProtection(storePassword.toCharArray());
        KeyStore.Entry key = store.getEntry("mobile_pin_key", protection);

        // An entry of another type under the alias is an error, not overwritten.
        if (!(key instanceof KeyStore.SecretKeyEntry) && key != null) {
            throw new IllegalStateException("Key entry is not an instance of SecretKey!");
        }

        // The first use creates a new key and saves it to the file at once, so later loads find
        // the same key.
        if (key == null) {
            SecretKey newKey = AesCrypto.keyFromBase64(AesCrypto.generateKey());
            key = new KeyStore.SecretKeyEntry(newKey);

            store.setEntry("mobile_pin_key", key, protection);

            saveKeyStore(store);
        }

        return ((KeyStore.SecretKeyEntry) key).getSecretKey();
    }

    /**
     * Encrypts the given data using a secret key from the keystore.
     *
     * @param data data for encryption.
     * @return encrypted data bytes.
     * @throws MobilePinCipherException if an error occurred while running encryption operation.
     */
    @NonNull
    byte[] encrypt(@NonNull String data) throws MobilePinCipherException {
        // Prepares on the calling thread if not ready yet.
        ensurePrepared();
        try {
            // Encodes with the platform default charset; decrypt reverses it.
            return AesCrypto.encryptBytes(data.getBytes(), secretKey);
        } catch (IllegalStateException e) {
            throw new MobilePinCipherException(e.getMessage(), e);
        }
    }

    /**
     * Decrypts the given data using a secret key from the keystore.
     *
     * @param data data that need to be decrypted.
     * @return decrypted data in String representation.
     * @throws MobilePinCipherException if an error occurred while running decryption operation.
     */
    @NonNull
    String decrypt(@NonNull byte[] data) throws MobilePinCipherException {
        ensurePrepared();
        try {
            return AesCrypto.decryptToString(data, secretKey);
        } catch (IllegalStateException e) {
            throw new MobilePinCipherException(e.getMessage(), e);
        }
    }

    private void prepareInBackgroundTask() {
        try {
            YooLogger.debug("MCBP", "Preparing cipher asynchronously...");

            prepareCipher();

            YooLogger.debug("MCBP", "Finished preparing cipher asynchronously...");
        } catch (GeneralSecurityException | IOException e) {
            YooLogger.error("MCBP", e.getMessage(), e);
        } finally {
            // The flag is cleared and the latch released after success or failure; after a
            // failure, callers prepare again on their own thread.
            this.preparing = false;
            readyLatch.countDown();
        }
    }

    /**
     * Loads KeyStore from storage folder.
     *
     * @return {@link KeyStore} object.
     * @throws KeyStoreException        if an error occurred while loading key store from storage.
     * @throws CertificateException     if an error occurred while loading key store from storage.
     * @throws NoSuchAlgorithmException if an error occurred while loading key store from storage.
     * @throws IOException              if an error occurred while work with key store.
     */
    @NonNull
    private KeyStore loadKeyStore() throws KeyStoreException, CertificateException, NoSuchAlgorithmException, IOException {
        // Takes the "BouncyCastle" keystore type from the provider setup.
        KeyStore keyStore = KeyStore.getInstance("BouncyCastle");

        Context context = App.getInstance();
        InputStream keyStoreInputStream = null;
        File storeFile = context.getFileStreamPath("mobil_pin_store");

        // With no file, load gets null and makes an empty keystore.
        if (storeFile.exists()) {
            try {
                keyStoreInputStream = context.openFileInput(storeFile.getName());
            } catch (FileNotFoundException e) {
                keyStoreInputStream = null;
            }
        }

        // A wrong password or damaged file makes load throw here.
        try {
            keyStore.load(keyStoreInputStream, storePassword.toCharArray());
        } finally {
            if (keyStoreInputStream != null) {
                keyStoreInputStream.close();
            }
        }

        return keyStore;
    }

    private synchronized void prepareCipher() throws GeneralSecurityException, IOException {
        this.keyStore = loadKeyStore();
        this.secretKey = getOrCreateKey(keyStore);
    }

    /**
     * Saves KeyStore into the private folder.
     *
     * @param keyStore {@link KeyStore} object.
     * @throws IOException              if an error occurred while saving.
     * @throws GeneralSecurityException if an error occurred while saving.
     */
    private void saveKeyStore(@NonNull KeyStore keyStore) throws IOException, GeneralSecurityException {
        // MODE_PRIVATE overwrites the file with the full keystore.
        try (OutputStream out = App.getInstance().openFileOutput("mobil_pin_store", Context.MODE_PRIVATE)) {
            keyStore.store(out, storePassword.toCharArray());
        }
    }

    /**
     * Prepares cipher asynchronously.
     *
     * @throws MobilePinCipherException if waiting for a running preparation failed.
     */
    void prepareAsync() throws MobilePinCipherException {
        // Starts background preparation only when not ready; the flag is set before starting so
        // callers wait on the latch.
        if (!isReady()) {
            this.preparing = true;
            AsyncTask.THREAD_POOL_EXECUTOR.execute(this::prepareInBackgroundTask);
        }
    }

    static final class MobilePinCipherException extends Exception {

        MobilePinCipherException(String message, Throwable cause) {
            super(message, cause);
        }

    }
}

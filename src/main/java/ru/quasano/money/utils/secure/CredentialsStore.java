/*
 * Contract for the in-memory master-key store behind Credentials. It covers unlocking by checking
 * a key source and wrapping a new key through setKeyCallback. Encryption and decryption work only
 * while unlocked, release drops the key and reset also clears stored state.
 */
package ru.quasano.money.utils.secure;

import androidx.annotation.NonNull;

import java.security.KeyException;
import java.security.KeyStoreException;

public interface CredentialsStore {
    @NonNull
    CredentialsStore copy();

    @NonNull
    byte[] decrypt(@NonNull byte[] input) throws AuthorizationExpiredException;

    @NonNull
    byte[] encrypt(@NonNull byte[] input) throws AuthorizationExpiredException;

    boolean isFingerprintEnabled();

    boolean isLocked();

    void release();

    void reset();

    void restoreKey(@NonNull KeyCallback callback) throws AuthorizationExpiredException, KeyException, KeyStoreException;

    void setKeyCallback(@NonNull ExtendedKeyStorage callback) throws KeyException, KeyStoreException;

    boolean verifyKeySource(@NonNull ProtectedKeyStorage callback);
}

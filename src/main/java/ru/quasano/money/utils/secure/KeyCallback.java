package ru.quasano.money.utils.secure;

import androidx.annotation.NonNull;

/**
 * Receives the key restored by {@link CredentialsStore#restoreKey}.
 */
interface KeyCallback extends ProtectedKeyStorage {

    void onKeyRestored(@NonNull byte[] key);
}

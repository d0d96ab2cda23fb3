package ru.quasano.money.utils.secure;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.security.KeyException;
import java.security.KeyStoreException;

/**
 * Stores and returns raw key bytes; getKey returns null when no key is stored.
 */
interface ProtectedKeyStorage {

    void store(@NonNull byte[] data) throws KeyException, KeyStoreException;

    @Nullable
    byte[] getKey() throws KeyException, KeyStoreException;
}

package ru.quasano.money.utils.secure;

import androidx.annotation.Nullable;

import java.security.KeyException;
import java.security.KeyStoreException;

/**
 * Returns raw key bytes; getKey returns null when no key is stored.
 */
interface ProtectedKeyStorage {

    @Nullable
    byte[] getKey() throws KeyException, KeyStoreException;
}

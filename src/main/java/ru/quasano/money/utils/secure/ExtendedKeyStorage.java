package ru.quasano.money.utils.secure;

import androidx.annotation.NonNull;

import java.security.KeyException;
import java.security.KeyStoreException;

/**
 * A ProtectedKeyStorage that also stores the raw key bytes.
 */
interface ExtendedKeyStorage extends ProtectedKeyStorage {

    void store(@NonNull byte[] data) throws KeyException, KeyStoreException;
}

package ru.quasano.money.utils.secure;

/**
 * Adds no members of its own beyond ProtectedKeyStorage.
 */
interface ExtendedKeyStorage extends ProtectedKeyStorage {
}

/*
 * Declares an empty final class with no members or behavior.
 */
package ru.quasano.money.fingerprint;

public final class FingerprintEmptyMarker {
}

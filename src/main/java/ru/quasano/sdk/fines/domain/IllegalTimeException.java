/*
 * Final IllegalStateException subtype with no members of its own, so it is unchecked.
 */
package ru.quasano.sdk.fines.domain;

public final class IllegalTimeException extends IllegalStateException {
}

/*
 * Unchecked exception signalling that a session is not authorized.
 */
package ru.quasano.money.core.extensions;

public class SessionNotAuthorizedException extends RuntimeException {
}

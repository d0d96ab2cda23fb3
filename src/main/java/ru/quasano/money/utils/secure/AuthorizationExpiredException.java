package ru.quasano.money.utils.secure;

import java.security.GeneralSecurityException;

/**
 * Authorization has expired and should be repeated.
 */
public final class AuthorizationExpiredException extends GeneralSecurityException {
}

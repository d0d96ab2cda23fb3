/*
 * Maps server error codes, including null, onto the smaller AuthError set.
 */
package auth.flow

import ru.quasano.money.auth.model.AuthError
import ru.quasano.money.auth.model.ErrorCode

/**
 * Expiry, required auth, session limits and exhausted attempts give ACCESS_DENIED; null or other
 * codes give TECHNICAL_ERROR.
 */
internal fun ErrorCode?.toAuthError() = when (this) {
    ErrorCode.AUTH_EXPIRED,
    ErrorCode.AUTH_REQUIRED,
    ErrorCode.SESSION_EXCEEDED,
    ErrorCode.SESSION_EXPIRED,
    ErrorCode.VERIFY_ATTEMPTS_EXCEEDED -> AuthError.ACCESS_DENIED

    ErrorCode.INVALID_ANSWER -> AuthError.INVALID_ANSWER

    else -> AuthError.TECHNICAL_ERROR
}

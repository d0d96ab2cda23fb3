package app.placeholder2

/**
 * Failure of a cryptographic operation other than an invalidated key; [cause] is the exception
 * that was thrown.
 */
data class CryptoFailure(val cause: Throwable) : BiometricCryptoFailure()

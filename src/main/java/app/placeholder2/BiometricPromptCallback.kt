/*
 * Receives biometric prompt outcomes, and FingerprintAuthCallback maps fingerprint errors onto its
 * separate error, cancel, lockout and unrecoverable paths.
 */
package app.placeholder2

internal interface BiometricPromptCallback {

    fun onFailed()

    fun onSucceeded()

    fun onError(errString: CharSequence)

    fun onCanceled(errString: CharSequence)

    fun onHelp(helpString: CharSequence)

    fun onLockout(errString: CharSequence)

    fun onUnrecoverableError(errString: CharSequence)
}

/*
 * Adapts FingerprintManager callbacks to BiometricPromptCallback and hands the authenticated
 * cipher to a thread waiting in takeCipher. On success it offers the result's cipher to a one-slot
 * queue, and on error it offers a placeholder, so takeCipher returns either the cipher or null.
 * Failed attempts and help messages only notify the callback and leave takeCipher waiting.
 */
package app.placeholder2

import android.hardware.fingerprint.FingerprintManager
import java.util.concurrent.ArrayBlockingQueue
import javax.crypto.Cipher

internal class FingerprintAuthCallback(
    private val callback: BiometricPromptCallback
) : FingerprintManager.AuthenticationCallback() {

    /**
     * The queue has one slot, so offer never blocks, and a second result that arrives before a
     * take is dropped.
     */
    private val resultQueue = ArrayBlockingQueue<Any?>(1)

    fun takeCipher(): Cipher? {
        // Blocks until a success or an error arrives. If those callbacks are delivered on the
        // calling thread, this waits forever.
        val result = resultQueue.take()
        return if (result is Cipher) result else null
    }

    override fun onAuthenticationError(errMsgId: Int, errString: CharSequence?) {
        when (errMsgId) {
            FingerprintManager.FINGERPRINT_ERROR_HW_UNAVAILABLE -> callback.onUnrecoverableError(errString ?: "")
            FingerprintManager.FINGERPRINT_ERROR_CANCELED -> callback.onCanceled(errString ?: "")
            FingerprintManager.FINGERPRINT_ERROR_USER_CANCELED -> callback.onError(errString ?: "")
            FingerprintManager.FINGERPRINT_ERROR_LOCKOUT -> callback.onLockout(errString ?: "")
            FingerprintManager.FINGERPRINT_ERROR_HW_NOT_PRESENT -> callback.onUnrecoverableError(errString ?: "")
            else -> callback.onError(errString ?: "")
        }

        // A non-cipher value releases takeCipher() with a null result
        resultQueue.offer(Object())
    }

    override fun onAuthenticationFailed() {
        callback.onFailed()
    }

    override fun onAuthenticationHelp(helpMsgId: Int, helpString: CharSequence?) {
        callback.onHelp(helpString ?: "")
    }

    override fun onAuthenticationSucceeded(result: FingerprintManager.AuthenticationResult?) {
        callback.onSucceeded()
        resultQueue.offer(result?.cryptoObject?.cipher ?: Any())
    }

}

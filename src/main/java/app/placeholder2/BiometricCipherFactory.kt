/*
 * Builds AES/CBC ciphers around the key from BiometricKeyStorage. The encrypt cipher picks its own
 * IV at init, and the decrypt cipher is rebuilt from that IV's encoded parameters, with decrypt
 * failures folded into an Outcome.
 */
package app.placeholder2

import android.security.keystore.KeyPermanentlyInvalidatedException
import api.result.Outcome
import java.security.AlgorithmParameters
import javax.crypto.Cipher

internal class BiometricCipherFactory(
    private val biometricKeyStorage: BiometricKeyStorage
) : CipherFactory {

    private val transformation: String = "AES/CBC/PKCS7Padding"

    override fun createEncryptCipher(): Cipher {
        val cipher = Cipher.getInstance(transformation)
        // With no parameters given, init picks a fresh IV, so callers must keep
        // cipher.parameters.encoded to decrypt later. Errors from getKey or init are thrown here
        // rather than wrapped in an Outcome.
        cipher.init(Cipher.ENCRYPT_MODE, biometricKeyStorage.getKey())
        return cipher
    }

    override fun createDecryptCipher(encodedAlgorithmParameters: ByteArray): Outcome<Cipher> {
        return runCatching {
            val cipher = Cipher.getInstance(transformation)
            val key = biometricKeyStorage.getKey()
            val algorithmParameters = AlgorithmParameters.getInstance("AES")
            // Expects the AES parameter encoding produced by getEncoded. Malformed bytes throw
            // here and end up as CryptoFailure, while KeyPermanentlyInvalidatedException becomes
            // KeyInvalidated.
            algorithmParameters.init(encodedAlgorithmParameters)
            cipher.init(Cipher.DECRYPT_MODE, key, algorithmParameters)
            cipher
        }.fold(
            onSuccess = { Outcome.Success(it) },
            onFailure = { throwable ->
                Outcome.Failure(
                    when (throwable) {
                        is KeyPermanentlyInvalidatedException -> KeyInvalidated
                        else -> CryptoFailure(throwable)
                    }
                )
            }
        )
    }
}

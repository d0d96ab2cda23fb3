/*
 * Encrypts and decrypts a master key with a factory-made cipher that must first pass the
 * authenticate callback. Encryption joins the ciphertext and the cipher's encoded parameters
 * through the codec. Decryption splits them and rebuilds a decrypt cipher from the second piece.
 * Every thrown error ends as Outcome.Failure, with key invalidation reported as KeyInvalidated.
 */
package ru.quasano.money.utils.secure

import android.security.keystore.KeyPermanentlyInvalidatedException
import app.placeholder2.BiometricCryptoFailure
import app.placeholder2.CipherFactory
import app.placeholder2.CryptoFailure
import app.placeholder2.DataCodec
import app.placeholder2.KeyInvalidated
import app.placeholder2.MasterKeyCipher
import javax.crypto.Cipher
import api.result.Outcome

/**
 * Biometric authentication against Android device.
 *
 * @property biometricCipherProvider a cipher provider
 * @property encoder a data encoder
 * @property authenticate authenticates the given cipher, returns null if authentication failed.
 */
class AndroidBiometricAuth(
    private val biometricCipherProvider: CipherFactory,
    private val encoder: DataCodec,
    private val authenticate: (cipher: Cipher) -> Cipher?
) : MasterKeyCipher {

    /**
     * For any other error, it tries to build a fresh encrypt cipher. If that throws
     * KeyPermanentlyInvalidatedException, a key invalidated behind the original error is still
     * reported as KeyInvalidated. If the cipher builds, the original error is kept as
     * CryptoFailure.
     */
    private fun Throwable.toFailure(): BiometricCryptoFailure =
        when {
            this is KeyPermanentlyInvalidatedException -> KeyInvalidated
            else -> runCatching {
                biometricCipherProvider.createEncryptCipher()
            }.fold(
                onSuccess = { CryptoFailure(this) },
                onFailure = {
                    when (it) {
                        is KeyPermanentlyInvalidatedException -> KeyInvalidated
                        else -> CryptoFailure(it)
                    }
                }
            )
        }

    override fun encryptMasterKey(masterKey: ByteArray): Outcome<String> =
        runCatching {
            val encryptingCipher = this@AndroidBiometricAuth.biometricCipherProvider.createEncryptCipher()
            // A null from authenticate is thrown, so it takes the same failure path as a crypto
            // error.
            val theCipher = authenticate(encryptingCipher) ?: throw IllegalStateException("Authentication failed")

            val encodedMasterKey = theCipher.doFinal(masterKey)
            encoder.encode(
                encodedMasterKey,
                encryptingCipher.parameters.encoded
            )
        }.fold({ Outcome.Success(it) }) {
            Outcome.Failure(it.toFailure())
        }

    override fun decryptMasterKey(encryptedMasterKey: String): Outcome<ByteArray> {
        return runCatching {
            // Destructuring needs at least two pieces. A string without the separator throws here
            // and becomes a failure.
            val (encodedMasterKey, iv) = encoder.decode(encryptedMasterKey)
            this@AndroidBiometricAuth.biometricCipherProvider.createDecryptCipher(iv).flatMap {
                val theCipher = authenticate(it) ?: throw IllegalStateException("Authentication failed")
                Outcome.Success(theCipher.doFinal(encodedMasterKey))
            }
        }.getOrElse { Outcome.Failure(it.toFailure()) }
    }
}

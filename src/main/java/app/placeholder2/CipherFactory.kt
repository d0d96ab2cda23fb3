/*
 * Creates an encrypt cipher directly and a decrypt cipher from encoded parameters, the latter as
 * an Outcome.
 */
package app.placeholder2

import api.result.Outcome
import javax.crypto.Cipher

interface CipherFactory {

    fun createEncryptCipher(): Cipher

    fun createDecryptCipher(encodedAlgorithmParameters: ByteArray): Outcome<Cipher>
}

/*
 * Turns a master key into an encrypted string and an encrypted string into bytes, each as an
 * Outcome.
 */
package app.placeholder2

import api.result.Outcome

interface MasterKeyCipher {

    fun encryptMasterKey(masterKey: ByteArray): Outcome<String>

    fun decryptMasterKey(encryptedMasterKey: String): Outcome<ByteArray>
}

/*
 * Declares access to the SecretKey that BiometricCipherFactory uses for both ciphers, plus
 * removeKey.
 */
package app.placeholder2

import javax.crypto.SecretKey

internal interface BiometricKeyStorage {

    fun getKey(): SecretKey

    fun removeKey()
}

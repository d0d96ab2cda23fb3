/*
 * Keeps one AES key under the given alias in the Android Keystore, which is opened lazily on first
 * use. getKey returns the stored key, or generates a CBC/PKCS7 key that needs user authentication
 * for every use and is invalidated by new biometric enrollment. removeKey deletes the entry.
 */
package ru.quasano.money.utils.secure

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import app.placeholder2.BiometricKeyStorage
import java.security.KeyStore
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey

class AndroidBiometricKeyStorage(
    private val keyAlias: String
) : BiometricKeyStorage {

    private val keyStore = lazy {
        KeyStore.getInstance("AndroidKeyStore").also {
            // The Android Keystore must be loaded with null before it can be queried.
            it.load(null)
        }
    }

    override fun removeKey() {
        // Errors while checking or deleting are swallowed, so removeKey never throws.
        runCatching {
            if (keyStore.value.containsAlias(keyAlias)) {
                keyStore.value.deleteEntry(keyAlias)
            }
        }
    }

    override fun getKey(): javax.crypto.SecretKey {
        // The as? cast makes a missing alias or a non-secret entry fall through to generating a
        // new key.
        return (keyStore.value.getKey(keyAlias, null) as? SecretKey) ?: run {
            KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore").let {
                it.init(
                    KeyGenParameterSpec.Builder(
                        keyAlias,
                        KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
                    )
                        .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                        .setUserAuthenticationRequired(true)
                        .setUserAuthenticationValidityDurationSeconds(-1)
                        .apply {
                            setInvalidatedByBiometricEnrollment(true)
                        }
                        .build()
                )
                it.generateKey()
            }
        }
    }
}

/*
 * Stores the master key in a file as the text produced by the MasterKeyCipher, and reads it back
 * through the same cipher. Both paths return Outcome, turning thrown exceptions into
 * KeyInvalidated or CryptoFailure.
 */
package ru.quasano.money.utils.secure

import android.security.keystore.KeyPermanentlyInvalidatedException
import app.placeholder2.CryptoFailure
import app.placeholder2.KeyInvalidated
import app.placeholder2.MasterKeyCipher
import app.placeholder2.MasterKeyStorage
import java.io.File
import api.result.Outcome

class AndroidFileBiometricProtectedDataStorage(
    private val file: File,
    private val biometricAuth: MasterKeyCipher
) : MasterKeyStorage {

    override fun save(data: ByteArray): Outcome<Unit> =
        biometricAuth.encryptMasterKey(data).flatMap {
            // Runs only after encryption succeeds. createNewFile does nothing for an existing
            // file, and writeText replaces its contents.
            runCatching { file.createNewFile();file.writeText(it);file }.fold(
                onSuccess = { Outcome.Success(Unit) },
                onFailure = {
                    Outcome.Failure(
                        when (it) {
                            is KeyPermanentlyInvalidatedException -> KeyInvalidated
                            else -> CryptoFailure(it)
                        }
                    )
                }
            )
        }

    override fun load(): Outcome<ByteArray> =
        runCatching {
            // A missing or unreadable file throws here and is reported as CryptoFailure.
            biometricAuth.decryptMasterKey(
                file.readText()
            )
        }
            .getOrElse {
                Outcome.Failure(
                    when (it) {
                        is KeyPermanentlyInvalidatedException -> KeyInvalidated
                        else -> CryptoFailure(it)
                    }
                )
            }
}

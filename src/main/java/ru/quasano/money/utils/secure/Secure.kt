package ru.quasano.money.utils.secure

import accesscode.AccessCodeValidator
import android.content.Intent
import app.placeholder2.CipherFactory
import api.error.ErrorMapper
import api.result.Outcome
import ru.quasano.money.core.utils.Async
import java.io.File
import java.security.GeneralSecurityException
import java.security.KeyException
import java.security.KeyStoreException
import java.util.UUID
import javax.crypto.Cipher

object Secure {

    @JvmStatic
    fun checkAccessCode(accessCode: String, resultListener: CheckResultListener): String {
        // The id is returned at once, while the check runs on a background thread, so the caller
        // can match the later intent to this request.
        val sessionId = UUID.randomUUID().toString()
        Async.execute {
            val result = Credentials.checkAccessCode(accessCode)
            val resultData = Intent("ru.quasano.money.action.CHECK_CREDENTIALS")
                .putExtra("ru.quasano.money.extra.SESSION_ID", sessionId)
                .putExtra("ru.quasano.money.extra.RESPONSE", result)
            Async.runOnMainThread { resultListener.onResult(result, resultData) }
        }
        return sessionId
    }

    @JvmStatic
    fun checkFingerprint(
        getMasterData: () -> ByteArray,
        resultListener: CheckResultListener
    ): String {
        val sessionId = UUID.randomUUID().toString()
        Async.execute {
            // The master data is read lazily through the key getter, so getMasterData runs on the
            // background thread, not on the caller's thread.
            val result = Credentials.verifyKey(object : ProtectedKeyStorage {
                override fun getKey(): ByteArray = getMasterData()

            })
            val resultData = Intent("ru.quasano.money.action.CHECK_CREDENTIALS")
                .putExtra("ru.quasano.money.extra.SESSION_ID", sessionId)
                .putExtra("ru.quasano.money.extra.RESPONSE", result)
            Async.runOnMainThread { resultListener.onResult(result, resultData) }
        }
        return sessionId
    }

    @JvmStatic
    @Suppress("TooGenericExceptionCaught")
    fun migrateFingerprint(cipherProvider: CipherFactory, biometricFile: File,
                           authenticate: (Cipher) -> Cipher?, provideOldFingerprintMasterData: () -> ByteArray,
                           resultListener: CheckResultListener
    ): String {
        val sessionId = UUID.randomUUID().toString()
        Async.execute {
            try {
                val encryptCipher = cipherProvider.createEncryptCipher()
                // A null from authenticate means the user did not unlock the cipher; throwing
                // sends control to the catch block, which reports result code 1 with the converted
                // error.
                val cBio = authenticate(encryptCipher) ?: error("Authentication failed")
                val biometricProtectedDataStorage = AndroidFileBiometricProtectedDataStorage(
                    biometricFile,
                    AndroidBiometricAuth(object : CipherFactory {
                        override fun createEncryptCipher(): Cipher {
                            return cBio
                        }

                        override fun createDecryptCipher(encodedAlgorithmParameters: ByteArray): Outcome<Cipher> {
                            throw UnsupportedOperationException()
                        }
                    }, AndroidBase64Encoder(), { cipher ->
                        return@AndroidBiometricAuth cipher
                    })
                )

                // The result of checking the old master data is not what decides the outcome here;
                // it is only carried into the intent that storeFingerprint's listener sends, so a
                // failed check still saves the restored key to the new file.
                val result = Credentials.verifyKey(object : ProtectedKeyStorage {
                    override fun getKey(): ByteArray = provideOldFingerprintMasterData()

                })

                storeFingerprint(
                    { data ->
                        biometricProtectedDataStorage.save(data)
                    },
                    object : StoreResultListener {
                        // The session id from storeFingerprint is ignored; the reply carries the
                        // outer sessionId so the caller can match it against the value this method
                        // returned.
                        override fun onResult(resultSessionId: String, resultData: Intent) {
                            val code = if (resultData.hasExtra("ru.quasano.money.extra.ERROR_DATA")) 1 else result
                            val resultIntent =
                                Intent("ru.quasano.money.action.CHECK_CREDENTIALS").putExtras(resultData).putExtra(
                                    "ru.quasano.money.extra.SESSION_ID",
                                    sessionId
                                )
                                    .putExtra("ru.quasano.money.extra.RESPONSE", code)
                            // This listener is called from storeFingerprint's main-thread
                            // callback, so no extra runOnMainThread is needed here, unlike the
                            // catch branch.
                            resultListener.onResult(code, resultIntent)
                        }
                    }
                )
            } catch (ex: Exception) {
                val intent = Intent("ru.quasano.money.action.CHECK_CREDENTIALS")
                    .putExtra("ru.quasano.money.extra.SESSION_ID", sessionId)
                    .putExtra("ru.quasano.money.extra.RESPONSE", 1)
                    .putExtra("ru.quasano.money.extra.ERROR_DATA", ErrorMapper.toErrorData(ex))
                Async.runOnMainThread {
                    resultListener.onResult(1, intent)
                }
            }
        }
        return sessionId
    }

    /**
     * Stores access code asynchronously.
     *
     * @param accessCode access code to store.
     * @param resultListener listener that is notified about the result.
     * @return session id of current request that can be used for matching response with this request.
     */
    @JvmStatic
    fun storeAccessCodeAsync(
        accessCode: String,
        resultListener: StoreResultListener
    ): String {
        // Both checks run on the caller's thread before any async work, so an empty or invalid
        // code throws right away and never reaches the listener.
        check(accessCode.isNotEmpty()) {
            "You cannot store empty access code. " +
                    "If you want to reset access code you should call reset() method."
        }
        check(AccessCodeValidator.isValid(accessCode)) { "You are trying to store invalid access code." }
        val sessionId = UUID.randomUUID().toString()
        Async.execute {
            val intent = try {
                storeAccessCode(accessCode)
                Intent("ru.quasano.money.action.STORE_ACCESS_CODE").putExtra("ru.quasano.money.extra.SESSION_ID", sessionId)
            } catch (ex: GeneralSecurityException) {
                Intent("ru.quasano.money.action.STORE_ACCESS_CODE")
                    .putExtra("ru.quasano.money.extra.SESSION_ID", sessionId)
                    .putExtra("ru.quasano.money.extra.ERROR_DATA", ErrorMapper.toErrorData(ex))
            }
            Async.runOnMainThread { resultListener.onResult(sessionId, intent) }
        }
        return sessionId
    }

    /**
     * Stores access code in current thread.
     *
     * @param accessCode access code to store.
     * @throws KeyException if the access code can't be stored.
     * @throws KeyStoreException if the cryptography key storage fails.
     */
    @JvmStatic
    @Throws(KeyException::class, KeyStoreException::class)
    fun storeAccessCode(accessCode: String) {
        check(accessCode.isNotEmpty()) {
            "You cannot store empty access code. " +
                    "If you want to reset access code you should call reset() method."
        }
        check(AccessCodeValidator.isValid(accessCode)) { "You are trying to store invalid access code." }
        // The code is written into Credentials.sessionStore, the store used for the current
        // session.
        Credentials.changeAccessCode(accessCode, Credentials.sessionStore)
    }

    /**
     * Stores the fingerprint master key asynchronously.
     *
     * @param store          receives the key to store.
     * @param resultListener listener that is notified about the result.
     * @return session id of current request.
     */
    @JvmStatic
    fun storeFingerprint(
        store: (ByteArray) -> Unit,
        resultListener: StoreResultListener
    ): String {
        val sessionId = UUID.randomUUID().toString()
        Async.execute {
            val intent = try {
                Credentials.restoreKey(object : KeyCallback {
                    override fun onKeyRestored(key: ByteArray) {
                        store(key)
                    }

                    // restoreKey is expected only to call onKeyRestored; reading key from this
                    // callback throws, and that exception would be caught below and reported
                    // through ERROR_DATA.
                    override fun getKey(): ByteArray = throw UnsupportedOperationException()

                })
                Intent("ru.quasano.money.action.STORE_ACCESS_CODE").putExtra("ru.quasano.money.extra.SESSION_ID", sessionId)
            } catch (ex: Exception) {
                Intent("ru.quasano.money.action.STORE_ACCESS_CODE")
                    .putExtra("ru.quasano.money.extra.SESSION_ID", sessionId)
                    .putExtra("ru.quasano.money.extra.ERROR_DATA", ErrorMapper.toErrorData(ex))
            }
            Async.runOnMainThread { resultListener.onResult(sessionId, intent) }
        }
        return sessionId
    }

    /**
     * result is an integer status; the failure path of migrateFingerprint uses 1.
     */
    fun interface CheckResultListener {
        /**
         * Call of this method is guaranteed to be made in main thread.
         *
         * @param result       result of the credentials check.
         * @param resultIntent intent with the session id and the result of the request.
         */
        fun onResult(result: Int, resultIntent: Intent)

    }

    /**
     * Listener that handles result of executing [Secure.storeAccessCodeAsync]
     * and [Secure.storeFingerprint].
     */
    fun interface StoreResultListener {
        /**
         * Call of this method is guaranteed to be made in main thread.
         *
         * @param sessionId    id of current request that can be used for matching request and response.
         * @param resultIntent intent with the session id and the result of the request.
         */
        fun onResult(sessionId: String, resultIntent: Intent)

    }

}

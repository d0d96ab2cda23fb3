package com.vk.core.preference.crypto

import android.content.Context
import java.security.GeneralSecurityException
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Encrypts data with AES-GCM under a master key. The key is loaded from [keyCache], or made and
 * put there on first use ([onMasterKeyCreated] is told), on [executor], so building the manager
 * does not wait for it. Failures go to [errorHandler] and the call returns null. Encrypted data is
 * the IV followed by the cipher text.
 */
class AesEncryptionManager(
    context: Context,
    executor: ExecutorService,
    private val errorHandler: (Exception) -> Unit,
    private val keyCache: KeyCache,
    private val onMasterKeyCreated: () -> Unit
) {

    /**
     * Where the master key's bytes are kept between runs.
     */
    interface KeyCache {
        fun get(name: String): ByteArray?

        fun put(name: String, value: ByteArray)
    }

    private val masterKey: Future<SecretKey?> = executor.submit(Callable { loadMasterKey() })

    fun encrypt(data: ByteArray): ByteArray? {
        val key = awaitKey() ?: return null
        return try {
            val cipher = Cipher.getInstance(TRANSFORMATION)
            cipher.init(Cipher.ENCRYPT_MODE, key)
            cipher.iv + cipher.doFinal(data)
        } catch (e: GeneralSecurityException) {
            errorHandler(e)
            null
        }
    }

    fun decrypt(data: ByteArray): ByteArray? {
        val key = awaitKey() ?: return null
        return try {
            val cipher = Cipher.getInstance(TRANSFORMATION)
            cipher.init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(TAG_BITS, data, 0, IV_SIZE))
            cipher.doFinal(data, IV_SIZE, data.size - IV_SIZE)
        } catch (e: GeneralSecurityException) {
            errorHandler(e)
            null
        }
    }

    private fun awaitKey(): SecretKey? =
        try {
            masterKey.get()
        } catch (e: ExecutionException) {
            errorHandler(e)
            null
        } catch (e: InterruptedException) {
            errorHandler(e)
            null
        }

    private fun loadMasterKey(): SecretKey? =
        try {
            keyCache.get(MASTER_KEY)?.let { SecretKeySpec(it, ALGORITHM) }
                ?: KeyGenerator.getInstance(ALGORITHM).apply { init(KEY_SIZE) }.generateKey().also {
                    keyCache.put(MASTER_KEY, it.encoded)
                    onMasterKeyCreated()
                }
        } catch (e: Exception) {
            errorHandler(e)
            null
        }

    private companion object {
        const val MASTER_KEY = "master_key"
        const val ALGORITHM = "AES"
        const val TRANSFORMATION = "AES/GCM/NoPadding"
        const val KEY_SIZE = 256
        const val IV_SIZE = 12
        const val TAG_BITS = 128
    }
}

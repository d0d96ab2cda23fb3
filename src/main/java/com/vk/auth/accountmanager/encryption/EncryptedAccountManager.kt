/*
 * Wraps another account repository and encrypts the access token with AES-GCM before it is stored.
 * Create and update encrypt the token and hand a copy of the data to the delegate. getAuthData
 * reverses this for each stored entry. The account manager, context, type and removal all pass
 * straight through. The key and nonce are fixed for the life of the instance, so an entry written
 * by one call decrypts in any later call with the same values.
 */
package com.vk.auth.accountmanager.encryption

import android.accounts.Account
import android.accounts.AccountManager
import android.content.Context
import android.util.Base64
import com.vk.auth.accountmanager.AccountManagerData
import com.vk.auth.accountmanager.AccountManagerRepository
import com.vk.dto.common.id.UserId
import com.vk.silentauth.SilentAuthInfoUtils
import com.vk.superapp.core.utils.WebLogger
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

class EncryptedAccountManager(private val delegate: AccountManagerRepository) : AccountManagerRepository {

    companion object {
        /**
         * Used as the GCM nonce for both encryption and decryption, so stored tokens only decrypt
         * when this exact value is supplied again.
         */
        private val fixedIv = "ecosystem.iv".toByteArray()
    }

    /**
     * Construction throws when the app hash is unavailable, so no instance exists without a key.
     * AES accepts only 16, 24 or 32 byte keys; any other length makes cipher.init throw, which
     * each method below catches.
     */
    private val secretKey = SilentAuthInfoUtils.getAppHash(delegate.context)?.take(16)?.toByteArray()
        ?: throw IllegalStateException("Secret Key for account manager cannot be created")

    override val accountManager: AccountManager
        get() = delegate.accountManager

    override val context: Context
        get() = delegate.context

    override val accountType: String
        get() = delegate.accountType

    /**
     * Only the access token changes; every other field reaches the delegate as given. Any crypto
     * or delegate failure is logged and turned into a null account.
     */
    override fun createAccount(data: AccountManagerData): Account? {
        return try {
            val cipher: Cipher = Cipher.getInstance("AES/GCM/NoPadding")
            // A 128-bit tag makes the ciphertext 16 bytes longer than the input. A 10-byte token
            // becomes 26 bytes, which Base64 encodes to 36 characters.
            cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(secretKey, "AES"), GCMParameterSpec(128, fixedIv))
            delegate.createAccount(
                data.copy(
                    accessToken = Base64.encodeToString(
                        cipher.doFinal(data.accessToken.toByteArray()),
                        Base64.DEFAULT
                    )
                )
            )
        } catch (e: Exception) {
            WebLogger.logException(e)
            null
        }
    }

    /**
     * Uses the same key, nonce and encoding as createAccount, so getAuthData can read entries
     * written by either method.
     */
    override fun updateAccount(data: AccountManagerData): Account? {
        return try {
            val cipher: Cipher = Cipher.getInstance("AES/GCM/NoPadding")
            cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(secretKey, "AES"), GCMParameterSpec(128, fixedIv))
            delegate.updateAccount(
                data.copy(
                    accessToken = Base64.encodeToString(
                        cipher.doFinal(data.accessToken.toByteArray()),
                        Base64.DEFAULT
                    )
                )
            )
        } catch (e: Exception) {
            WebLogger.logException(e)
            null
        }
    }

    /**
     * Each entry is decrypted on its own. An entry that fails tag checking or Base64 decoding is
     * logged and dropped, and the rest are still returned. The outer catch handles a failing
     * delegate read by returning an empty list.
     */
    override fun getAuthData(): List<AccountManagerData> {
        return try {
            delegate.getAuthData().mapNotNull {
                try {
                    val cipher: Cipher = Cipher.getInstance("AES/GCM/NoPadding")
                    cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(secretKey, "AES"), GCMParameterSpec(128, fixedIv))
                    val decrypted = cipher.doFinal(Base64.decode(it.accessToken, Base64.DEFAULT))
                    // Converts the bytes with the default charset, the same one toByteArray used
                    // when encrypting.
                    return@mapNotNull it.copy(accessToken = String(decrypted))
                } catch (e: Exception) {
                    WebLogger.logException(e)
                    null
                }
            }
        } catch (e: Exception) {
            WebLogger.logException(e)
            emptyList()
        }

    }

    /**
     * Removal needs no key, so it goes directly to the delegate.
     */
    override fun removeAccount(userId: UserId): Boolean {
        return delegate.removeAccount(userId)
    }

}

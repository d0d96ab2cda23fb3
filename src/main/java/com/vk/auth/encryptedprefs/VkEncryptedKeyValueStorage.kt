package com.vk.auth.encryptedprefs

import android.content.Context
import android.content.SharedPreferences
import com.vk.api.sdk.KeyValueStorage
import com.vk.core.preference.crypto.KeyStoreEncryption

/**
 * The auth library's store of the API SDK's values (the signed-in user's token above all): each
 * value is kept in this app's private preferences, encrypted under a key of the Android key store.
 * A value that can no longer be decrypted (its key is gone) reads as absent.
 *
 * [prepare] makes (or loads) the key; VkClientAuthLib calls it on a background thread at start so
 * that the first read on the main thread doesn't wait for the key store.
 */
class VkEncryptedKeyValueStorage(context: Context) : KeyValueStorage {

    private val prefs: SharedPreferences =
        context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    private val encryption = KeyStoreEncryption(context.packageName + KEY_ALIAS_SUFFIX)

    fun prepare() {
        encryption.prepareKey()
    }

    override fun get(key: String): String? {
        val stored = prefs.getString(key, null) ?: return null
        return try {
            encryption.decrypt(stored)
        } catch (e: Exception) {
            null
        }
    }

    override fun put(key: String, value: String) {
        prefs.edit().putString(key, encryption.encrypt(value)).apply()
    }

    override fun remove(key: String) {
        prefs.edit().remove(key).apply()
    }

    private companion object {
        const val PREFS_NAME = "vk_auth_encrypted_storage"
        const val KEY_ALIAS_SUFFIX = ".vk_auth_storage_key"
    }
}

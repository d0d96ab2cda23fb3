package com.vk.superapp.sessionmanagment.impl.data.source

import android.content.SharedPreferences
import com.vk.core.preference.crypto.AesEncryptionManager
import com.vk.superapp.sessionmanagment.api.domain.interactor.SessionInteractor
import org.json.JSONArray
import org.json.JSONException

/**
 * The keys of the stored sessions, in the order they were saved, kept encrypted in
 * [encryptedDataSource]. A list still in plain text in [oldPrefs] is moved into the encrypted
 * store on first read.
 */
internal class SessionKeyStore(
    private val encryptedDataSource: SessionPreferences,
    private val encryptionManager: AesEncryptionManager,
    private val sessionInteractor: SessionInteractor,
    private val oldPrefs: SharedPreferences
) {

    fun getSessionKeys(): List<String> {
        encryptedDataSource.getBytes(KEY_SESSION_KEYS)?.let { encrypted ->
            val decrypted = encryptionManager.decrypt(encrypted)
            if (decrypted != null) return parseKeys(String(decrypted, Charsets.UTF_8))
            sessionInteractor.reportError(mapOf("session_keys_error" to "decrypt"))
            return emptyList()
        }
        val old = oldPrefs.getString(KEY_SESSION_KEYS, null) ?: return emptyList()
        encryptionManager.encrypt(old.toByteArray(Charsets.UTF_8))?.let {
            encryptedDataSource.putBytes(KEY_SESSION_KEYS, it)
            oldPrefs.edit().remove(KEY_SESSION_KEYS).apply()
        }
        return parseKeys(old)
    }

    private fun parseKeys(json: String): List<String> =
        try {
            val array = JSONArray(json)
            List(array.length()) { array.getString(it) }
        } catch (e: JSONException) {
            sessionInteractor.reportError(mapOf("session_keys_error" to "parse"))
            emptyList()
        }

    private companion object {
        const val KEY_SESSION_KEYS = "session_keys"
    }
}

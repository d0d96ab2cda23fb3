package com.vk.superapp.sessionmanagment.impl.data.source

import android.content.SharedPreferences
import com.vk.core.preference.crypto.AesEncryptionManager
import com.vk.dto.common.id.UserId
import com.vk.superapp.sessionmanagment.api.domain.Session
import com.vk.superapp.sessionmanagment.api.domain.interactor.SessionInteractor
import org.json.JSONException
import org.json.JSONObject

/**
 * One session per key, stored as encrypted JSON in [sessionPreferences]. A session still in plain
 * text in [oldPrefs] is moved into the encrypted store on first read.
 */
internal class EncryptedSessionStorage(
    private val oldPrefs: SharedPreferences,
    private val sessionPreferences: SessionPreferences,
    private val encryptionManager: AesEncryptionManager,
    private val sessionInteractor: SessionInteractor,
    cacheManager: SessionCacheSource
) {

    fun getSession(key: String): Session? {
        val name = PREFIX + key
        sessionPreferences.getBytes(name)?.let { encrypted ->
            val decrypted = encryptionManager.decrypt(encrypted)
            if (decrypted != null) return parseSession(String(decrypted, Charsets.UTF_8))
            sessionInteractor.reportError(mapOf("session_error" to "decrypt"))
            return null
        }
        val old = oldPrefs.getString(name, null) ?: return null
        encryptionManager.encrypt(old.toByteArray(Charsets.UTF_8))?.let {
            sessionPreferences.putBytes(name, it)
            oldPrefs.edit().remove(name).apply()
        }
        return parseSession(old)
    }

    private fun parseSession(json: String): Session? =
        try {
            val obj = JSONObject(json)
            Session.SessionInfo(
                tokens = Session.Tokens(obj.getString("access_token"), obj.optInt("expires_in")),
                profile = Session.Profile(UserId(obj.getLong("user_id")))
            )
        } catch (e: JSONException) {
            sessionInteractor.reportError(mapOf("session_error" to "parse"))
            null
        }

    private companion object {
        const val PREFIX = "session_"
    }
}

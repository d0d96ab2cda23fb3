package com.vk.core.preference.crypto

import android.content.Context
import android.content.SharedPreferences
import java.util.concurrent.Executor

/**
 * The SDK's preferences file whose values are kept encrypted with
 * [EncryptedPreferencesHelper.encryption] (set up first).
 */
object EncryptedPreference {

    private const val PREFS_NAME = "vk_encrypted_preferences"

    /**
     * Opens the file. With [migrateLegacy], the values it holds in plain text (written before
     * encryption was on) are encrypted in place, on [executor].
     */
    @JvmStatic
    fun init(context: Context, executor: Executor, migrateLegacy: Boolean) {
        val prefs = context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        if (migrateLegacy) {
            executor.execute { migrate(prefs) }
        }
    }

    private fun migrate(prefs: SharedPreferences) {
        val encryption = EncryptedPreferencesHelper.encryption ?: return
        val editor = prefs.edit()
        for ((key, value) in prefs.all) {
            if (value !is String) continue
            // A value that decrypts is encrypted already.
            if (runCatching { encryption.decrypt(value) }.isSuccess) continue
            editor.putString(key, encryption.encrypt(value))
        }
        editor.apply()
    }
}

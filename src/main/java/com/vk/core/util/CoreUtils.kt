package com.vk.core.util

import android.content.Context
import com.vk.core.preference.Preference
import com.vk.core.preference.crypto.KeyStoreEncryption

object CoreUtils {

    /**
     * The name of the app's default preferences file ("<package>_preferences").
     */
    @JvmStatic
    fun defaultPrefsName(context: Context): String = context.packageName + "_preferences"

    /**
     * The encryption of the SDK's preferences: AES under a key store key of this app.
     */
    @JvmStatic
    fun createPrefsEncryption(context: Context): Preference.Encryption =
        KeyStoreEncryption(context.packageName + ".vk_prefs_key")
}

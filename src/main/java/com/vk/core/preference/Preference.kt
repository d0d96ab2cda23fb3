package com.vk.core.preference

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences

/**
 * The SDK's key-value storage: named preference files of the app. [init] must run before any
 * read or write. With an [Encryption] set, values are written as encrypted text and read back
 * through it.
 */
@SuppressLint("StaticFieldLeak")
object Preference {

    /**
     * Turns a stored value into its stored text and back.
     */
    interface Encryption {
        fun encrypt(value: String): String

        fun decrypt(value: String): String
    }

    @Volatile
    private lateinit var context: Context

    @Volatile
    private var defaultName: String? = null

    @Volatile
    private var encryption: Encryption? = null

    @JvmStatic
    fun init(context: Context) {
        this.context = context.applicationContext ?: context
    }

    /**
     * The file used when a caller names none (an empty name).
     */
    @JvmStatic
    fun setDefaultName(name: String) {
        defaultName = name
    }

    @JvmStatic
    fun setEncryption(encryption: Encryption?) {
        this.encryption = encryption
    }

    private fun prefs(name: String): SharedPreferences {
        val fileName = name.ifEmpty { defaultName ?: name }
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE)
    }

    /**
     * The text under [key] in the file [name], or [default] when none is stored. A value written
     * before the encryption was set can't be decrypted and is returned as stored.
     */
    @JvmStatic
    @JvmOverloads
    fun getString(name: String, key: String, default: String = ""): String {
        val stored = prefs(name).getString(key, null) ?: return default
        val encryption = encryption ?: return stored
        return runCatching { encryption.decrypt(stored) }.getOrDefault(stored)
    }

    @JvmStatic
    fun putString(name: String, key: String, value: String) {
        prefs(name).edit().putString(key, encryption?.encrypt(value) ?: value).apply()
    }

    @JvmStatic
    fun putBoolean(name: String, key: String, value: Boolean) {
        val encryption = encryption
        if (encryption != null) {
            prefs(name).edit().putString(key, encryption.encrypt(value.toString())).apply()
        } else {
            prefs(name).edit().putBoolean(key, value).apply()
        }
    }
}

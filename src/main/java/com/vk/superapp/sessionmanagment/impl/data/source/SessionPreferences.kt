package com.vk.superapp.sessionmanagment.impl.data.source

import android.content.Context
import android.util.Base64

/**
 * The preferences file holding the encrypted session values, each stored as Base64.
 */
internal class SessionPreferences(context: Context) {

    private val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun getBytes(key: String): ByteArray? = prefs.getString(key, null)?.let { Base64.decode(it, Base64.NO_WRAP) }

    fun putBytes(key: String, value: ByteArray) {
        prefs.edit().putString(key, Base64.encodeToString(value, Base64.NO_WRAP)).apply()
    }

    private companion object {
        const val PREFS_NAME = "SessionManagement.encrypted"
    }
}

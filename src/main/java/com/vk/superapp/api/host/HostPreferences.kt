/*
 * Persists one host string under a fixed preference name and key. getHost passes the stored value
 * through nullIfEmpty, so callers can treat a missing host as null. init forwards the Context to
 * Preference.
 */
package com.vk.superapp.api.host

import android.content.Context
import com.vk.core.extensions.nullIfEmpty
import com.vk.core.preference.Preference

/**
 * Сохранение/восстановление хоста
 */
class HostPreferences {

    companion object {
        private const val PREF_NAME = "com.vk.superapp.core.host"
        private const val KEY_VK_CORE_HOST = "vk_sak_core_host"
    }

    fun init(context: Context) {
        Preference.init(context)
    }

    fun getHost(): String? =
        Preference.getString(PREF_NAME, KEY_VK_CORE_HOST).nullIfEmpty()

    fun saveHost(host: String) {
        Preference.putString(PREF_NAME, KEY_VK_CORE_HOST, host)
    }
}

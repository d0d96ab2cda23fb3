/*
 * Describes string storage for toggles, split by storageName and by the userValue flag, with a
 * separate global area for metadata entries.
 */
package com.vk.toggle.internal.storage

import android.content.SharedPreferences

interface StorageRepository {

    fun put(userValue: Boolean, name: String, value: String, storageName: String)

    fun remove(userValue: Boolean, key: String, storageName: String)

    operator fun get(userValue: Boolean, name: String, storageName: String): String?

    fun getGlobal(name: String, storageName: String): String?

    fun getAll(userValue: Boolean, storageName: String): List<Pair<String, String>>

    fun removeAll(key: String, storageName: String)

    fun putGlobal(name: String, value: String, storageName: String)

    companion object Factory {

        // Returns the SharedPreferences-backed implementation, which calls preferencesProvider on
        // each access.
        fun create(preferencesProvider: (String) -> SharedPreferences): StorageRepository {
            return SharedPreferencesRepository(preferencesProvider)
        }
    }
}

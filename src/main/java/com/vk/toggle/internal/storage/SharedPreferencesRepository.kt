/*
 * Stores string values in SharedPreferences files that preferencesProvider returns for names built
 * by ToggleStorageKeys. For one storageName, user and global values go to two separate files
 * chosen by userValue, while getGlobal and putGlobal use a third meta file. Writes use apply, so
 * they are queued and not awaited.
 */
package com.vk.toggle.internal.storage

import android.content.SharedPreferences
import com.vk.toggle.ToggleStorageKeys

class SharedPreferencesRepository(private val preferencesProvider: (String) -> SharedPreferences) : StorageRepository {

    private val nameResolver = ToggleStorageKeys()

    /**
     * Calls the provider on every access, with a name that depends on both storageName and
     * userValue.
     */
    private fun getPreferences(storageName: String, userValue: Boolean): SharedPreferences =
        preferencesProvider(nameResolver.buildStorageName(storageName, userValue))


    override fun put(userValue: Boolean, name: String, value: String, storageName: String) {
        getPreferences(storageName, userValue).edit().putString(name, value).apply()
    }

    override fun remove(userValue: Boolean, key: String, storageName: String) {
        getPreferences(storageName, userValue).edit().remove(key).apply()
    }

    override fun get(userValue: Boolean, name: String, storageName: String): String? =
        getPreferences(storageName, userValue).getString(name, null)

    override fun getGlobal(name: String, storageName: String): String? =
        preferencesProvider(nameResolver.buildMetaStorageName(storageName)).getString(name, null)

    /**
     * Entries whose value is not a String are dropped rather than converted.
     */
    override fun getAll(userValue: Boolean, storageName: String): List<Pair<String, String>> = getPreferences(storageName, userValue).all
        .mapNotNull { entry ->
            (entry.value as? String)?.let {
                entry.key to it
            }
        }

    /**
     * Clears the key from both the user and the global file; the meta file is untouched.
     */
    override fun removeAll(key: String, storageName: String) {
        remove(true, key, storageName)
        remove(false, key, storageName)
    }

    override fun putGlobal(name: String, value: String, storageName: String) {
        preferencesProvider(nameResolver.buildMetaStorageName(storageName)).edit().putString(name, value).apply()
    }
}

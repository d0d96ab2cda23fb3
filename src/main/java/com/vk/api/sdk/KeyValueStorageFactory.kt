package com.vk.api.sdk

import java.util.concurrent.ConcurrentHashMap

/**
 * Makes the storage the API config keeps.
 */
object KeyValueStorageFactory {

    /**
     * [storage] behind a memory cache: each key is read from [storage] once, and writes go to
     * both.
     */
    @JvmStatic
    fun create(storage: KeyValueStorage): KeyValueStorage = CachedStorage(storage)

    private class CachedStorage(private val storage: KeyValueStorage) : KeyValueStorage {
        // Absent keys are cached as NONE, since the map cannot hold null.
        private val cache = ConcurrentHashMap<String, String>()

        override fun get(key: String): String? {
            val value = cache.getOrPut(key) { storage.get(key) ?: NONE }
            return value.takeIf { it !== NONE }
        }

        override fun put(key: String, value: String) {
            storage.put(key, value)
            cache[key] = value
        }

        override fun remove(key: String) {
            storage.remove(key)
            cache[key] = NONE
        }

        private companion object {
            val NONE = String(charArrayOf('\u0000'))
        }
    }
}

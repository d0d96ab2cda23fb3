/*
 * Keeps toggle strings in two in-memory maps, one for user values and one for global values, in
 * front of a StorageRepository scoped by storageName. Reads check the map first and fall back to
 * the repository, caching any hit. Writes and removals update the map and then the repository.
 * Hash and version live in fields whose MIN_VALUE sentinel means not yet loaded; they are read
 * lazily, under the object lock, from the repository's global entries.
 */
package com.vk.toggle.internal.storage

import com.vk.toggle.ToggleStorage
import java.util.concurrent.ConcurrentHashMap

class CachedToggleStorage(private val storageName: String, private val repositoryProvider: Lazy<StorageRepository>) : ToggleStorage {

    private var version: Int = Int.MIN_VALUE
    private var hash: Long = Long.MIN_VALUE

    /**
     * Resolved through the Lazy on first use, so constructing this class does not touch the
     * repository.
     */
    private val repository: StorageRepository get() = repositoryProvider.value

    private val userCache = ConcurrentHashMap<String, String>()
    private val globalCache = ConcurrentHashMap<String, String>()

    /**
     * Built with this instance as its backing storage, so its restore and save go through the
     * caches here.
     */
    private val jsonStore: JsonToggleStore = JsonToggleStore(this)

    override fun putValue(key: String, data: String, userValue: Boolean) {
        if (userValue) userCache[key] = data else globalCache[key] = data
        repository.put(userValue, key, data, storageName)
    }

    override fun removeKey(key: String) {
        userCache.remove(key)
        globalCache.remove(key)
        repository.removeAll(key, storageName)
    }

    @Synchronized
    override fun setHash(hash: Long) {
        repository.putGlobal(HASH, hash.toString(), storageName)
        this.hash = hash
    }

    override fun getValueFor(key: String, userValue: Boolean): String {
        var value = if (userValue) userCache[key] else globalCache[key]
        if (value == null) {
            value = repository[userValue, key, storageName]
            if (value != null) {
                if (userValue) userCache[key] = value else globalCache[key] = value
            }
        }
        // A missing key yields an empty string, not null; contains is the way to tell absence from
        // a stored empty value.
        return value ?: ""
    }

    override fun contains(key: String, userValue: Boolean): Boolean {
        var value = if (userValue) userCache[key] else globalCache[key]
        if (value == null) {
            value = repository[userValue, key, storageName]
            if (value != null) {
                if (userValue) userCache[key] = value else globalCache[key] = value
            }
        }
        return value != null
    }

    override fun forEach(userValue: Boolean, action: (entry: ToggleStorage.StorageEntry) -> Unit) {
        // Loads hash and version into their fields if not yet loaded; the returned values are not
        // used here.
        getHash()
        getVersion()

        // Each string entry read is also written into the matching cache, so a full iteration
        // fills it.
        repository.getAll(userValue, storageName).forEach { (key, value) ->
            if (userValue) userCache[key] = value else globalCache[key] = value
            action(ToggleStorage.StorageEntry(key, value))
        }
    }

    @Synchronized
    override fun getHash(): Long {
        if (hash == Long.MIN_VALUE) {
            // A missing entry gives 0, after which the field is no longer MIN_VALUE and the
            // repository is not read again; a non-numeric stored value throws
            // NumberFormatException from toLong.
            hash = repository.getGlobal(HASH, storageName)?.toLong() ?: 0
        }
        return hash
    }

    @Synchronized
    override fun getVersion(): Int {
        if (version == Int.MIN_VALUE) {
            version = repository.getGlobal(VERSION, storageName)?.toInt() ?: 0
        }
        return version
    }

    override fun removeValue(key: String, userValue: Boolean) {
        // Touches only one side, unlike removeKey, which clears both caches and both repository
        // sides.
        if (userValue) userCache.remove(key) else globalCache.remove(key)
        repository.remove(userValue, key, storageName)
    }

    override fun getStorage(): JsonToggleStore {
        return jsonStore
    }

    @Synchronized
    override fun setVersion(version: Int) {
        repository.putGlobal(VERSION, version.toString(), storageName)
        this.version = version
    }

    private companion object {
        const val HASH = "hash"
        const val VERSION = "version"
    }

}

/*
 * Sets the contract for toggle key-value storage, where the userValue flag picks between separate
 * user and common value spaces and a hash and version are kept alongside. The companion's Empty is
 * a storage that keeps nothing. On it writes and removals are ignored, contains is always false,
 * hash and version read 0, and forEach never calls its action.
 */
package com.vk.toggle

import com.vk.toggle.internal.storage.JsonToggleStore
import com.vk.toggle.internal.storage.ToggleStore

interface ToggleStorage {

    /**
     * userValue defaults to false, so callers that leave it out work on common values.
     */
    fun forEach(
        userValue: Boolean = false,
        action: (StorageEntry) -> Unit
    )

    fun getStorage(): ToggleStore
    fun getHash(): Long
    fun setHash(hash: Long)
    fun getVersion(): Int
    fun setVersion(version: Int)

    fun getValueFor(key: String, userValue: Boolean): String?

    fun putValue(key: String, data: String, userValue: Boolean)

    fun removeValue(key: String, userValue: Boolean = false)
    fun removeKey(key: String)

    fun contains(key: String, userValue: Boolean = false): Boolean

    data class StorageEntry(
        val key: String,
        val value: String
    )

    companion object NoOpToggleStorageHolder {
        private val emptyStorage = object : ToggleStorage {
            override fun forEach(userValue: Boolean, action: (StorageEntry) -> Unit) {

            }

            override fun getStorage(): ToggleStore = toggleStore

            override fun getHash(): Long = 0

            override fun setHash(hash: Long) {

            }

            override fun getVersion(): Int = 0

            override fun setVersion(version: Int) {

            }

            override fun getValueFor(key: String, userValue: Boolean): String {
                return ""
            }

            override fun putValue(key: String, data: String, userValue: Boolean) {

            }

            override fun removeValue(key: String, userValue: Boolean) {

            }

            override fun removeKey(key: String) {

            }

            override fun contains(key: String, userValue: Boolean): Boolean = false

            // Created once, wrapping this empty storage, so getStorage returns the same
            // JsonToggleStore each time.
            private val toggleStore = JsonToggleStore(this)
        }

        /**
         * Every read returns the same shared object, so callers can test for it by identity.
         */
        val Empty: ToggleStorage
            get() = emptyStorage
    }
}

package com.vk.api.sdk

/**
 * The place the SDK keeps its small string values (the saved token, backoff marks).
 */
interface KeyValueStorage {

    fun get(key: String): String?

    fun put(key: String, value: String)

    fun remove(key: String)

    /**
     * Writes [value] under [key], or removes the key when [value] is null.
     */
    fun putOrRemove(key: String, value: String?) {
        if (value == null) remove(key) else put(key, value)
    }
}

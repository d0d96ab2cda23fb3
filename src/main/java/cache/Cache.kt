package cache

/**
 * A key-value cache.
 */
interface Cache<K, V> {

    /**
     * The value stored under [key], or null when there is none.
     */
    fun get(key: K): V?

    fun set(key: K, value: V)
}

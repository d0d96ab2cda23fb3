package cache

/**
 * A cache held in memory and bounded by a size: once the stored size passes [maxSize], the least
 * recently used entries are dropped.
 */
interface MemoryCache<K, V> : Cache<K, V> {

    fun maxSize(): Int

    fun size(): Int

    fun clear()

    /**
     * Drops every entry whose key matches [predicate].
     */
    fun remove(predicate: (K) -> Boolean)
}

/**
 * A [MemoryCache] of at most [maxSize]; bitmaps are measured in bytes, any other value counts one.
 */
fun <K : Any, V : Any> MemoryCache(maxSize: Int): MemoryCache<K, V> = MemoryCacheImpl(maxSize)

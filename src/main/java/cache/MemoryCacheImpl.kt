/*
 * Forwards every MemoryCache operation to one LruCache, whose sizeOf sets the weight of each
 * entry. maxSize and size are therefore in those same units.
 */
package cache

import android.graphics.Bitmap
import android.util.LruCache

/**
 * [MemoryCache] on Android's [LruCache]; bitmaps are measured in bytes, any other value counts one.
 */
class MemoryCacheImpl<K : Any, V : Any>(maxSize: Int) : MemoryCache<K, V> {

    private val cache = object : LruCache<K, V>(maxSize) {
        override fun sizeOf(key: K, value: V): Int = if (value is Bitmap) value.allocationByteCount else 1
    }

    override fun get(key: K): V? = cache.get(key)

    override fun set(key: K, value: V) {
        cache.put(key, value)
    }

    override fun maxSize(): Int = cache.maxSize()

    override fun size(): Int = cache.size()

    override fun clear() {
        cache.evictAll()
    }

    override fun remove(predicate: (K) -> Boolean) {
        // Filters a snapshot copy of the keys, so the removals do not change the map being
        // iterated.
        cache.snapshot().keys.filter(predicate).forEach { cache.remove(it) }
    }
}

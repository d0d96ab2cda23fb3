/*
 * Defines how a loaded value and its Coil request options become a cache key string.
 */
package app.cache

import coil.request.Options as LoadOptions

interface CacheKeyer<T : Any> {
    fun getKey(data: T, options: LoadOptions): String
}

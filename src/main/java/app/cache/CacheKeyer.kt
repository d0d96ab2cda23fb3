package app.cache

import imagerequest.LoadOptions

/**
 * Builds the cache key for a request's data under the given load options.
 */
interface CacheKeyer<T : Any> {
    fun getKey(data: T, options: LoadOptions): String
}

/*
 * Returns fetchValue's result, or fallback's result when fetching throws any Exception; exceptions
 * from fallback itself are not caught.
 */
package fallback

import org.json.JSONException

abstract class FallbackLoader<T> {

    fun load(): T {
        return try {
            fetchValue()
        } catch (e: Exception) {
            fallback()
        }
    }

    @Throws(JSONException::class)
    protected abstract fun fetchValue(): T

    protected abstract fun fallback(): T
}

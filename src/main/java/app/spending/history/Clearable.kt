package app.spending.history

/**
 * An interface for a cache that can be cleared
 */
interface Clearable {
    /**
     * Drops all cached state; later reads go to the API again.
     */
    fun clear()
}

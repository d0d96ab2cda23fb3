package apiclient

/**
 * Hands out an API client on each call, so the caller decides how it is built and which access
 * token it carries at that moment.
 */
fun interface ApiClientProvider<out T> {
    fun get(): T
}

package api.result

/**
 * Path, relative to the API host, of a request model that ApiClient sends with GET; its fields, apart from header and path ones, go into the query string.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class ModelAlias(val value: String)

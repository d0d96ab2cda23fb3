package api.result

/**
 * Path, relative to the API host, of a request model that ApiClient sends with DELETE; its fields go into the JSON body.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class ModelTypeName(val value: String)

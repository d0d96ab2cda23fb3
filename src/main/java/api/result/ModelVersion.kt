package api.result

/**
 * Path, relative to the API host, of a request model that ApiClient sends with PUT; its fields go into the JSON body.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class ModelVersion(val value: String)

package api.result

/**
 * Marks a String field of a request model whose value ApiClient puts in place of the "{value}"
 * placeholder of the request path.
 */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class ExposedField(val value: String)

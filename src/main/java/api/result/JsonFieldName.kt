package api.result

/**
 * Marks a String field of a request model that ApiClient sends as the header [name] instead of a
 * query or body field.
 */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class JsonFieldName(val name: String)

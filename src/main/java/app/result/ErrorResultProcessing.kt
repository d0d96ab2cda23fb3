/*
 * Error result; failure is typed Any and defaults to null.
 */
package app.result

data class ErrorResultProcessing(val failure: Any? = null) : ResultProcessing()

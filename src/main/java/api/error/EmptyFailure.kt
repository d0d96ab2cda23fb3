/*
 * Singleton Failure2 variant with no data, for failures that carry nothing.
 */
package api.error

object EmptyFailure : Failure2()

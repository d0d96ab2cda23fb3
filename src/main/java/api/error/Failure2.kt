/*
 * Sealed root of the failure types that the other error classes extend.
 */
package api.error

sealed class Failure2

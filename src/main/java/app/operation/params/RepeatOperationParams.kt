/*
 * Sealed common type of the repeat results, so callers can match them exhaustively.
 */
package app.operation.params

sealed class RepeatOperationParams

/*
 * Data-free singleton OperationResult for an operation that yields no payload.
 */
package app.operation.error2

internal object EmptyResult : OperationResult()

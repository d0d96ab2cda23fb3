/*
 * Sealed base for operation outcomes, such as EmptyResult and PaymentOrderSuccess.
 */
package app.operation.error2

sealed class OperationResult

/*
 * Sealed base type, so a when over its subclasses can be exhaustive without an else branch.
 */
package app.operation.model

sealed class OperationDetailsAction

/*
 * A data-free singleton OperationDetailsAction, told apart from ReloadAction only by its type.
 */
package app.operation.model

object RetryAction : OperationDetailsAction()

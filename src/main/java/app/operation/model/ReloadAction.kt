/*
 * A data-free singleton OperationDetailsAction, told apart from RetryAction only by its type.
 */
package app.operation.model

object ReloadAction : OperationDetailsAction()

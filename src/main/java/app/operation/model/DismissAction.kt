/*
 * A single shared OperationDetailsAction instance that carries no data.
 */
package app.operation.model

object DismissAction: OperationDetailsAction()

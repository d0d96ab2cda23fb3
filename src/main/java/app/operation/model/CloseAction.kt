/*
 * A stateless singleton OperationDetailsAction that holds no data, so every reference is one
 * instance.
 */
package app.operation.model

object CloseAction : OperationDetailsAction()

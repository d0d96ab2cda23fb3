package app.operation.model

/**
 * Payload-free singleton action that closes the details screen.
 */
object FinishAction : OperationDetailsAction()

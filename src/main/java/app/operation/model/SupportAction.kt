package app.operation.model

/**
 * Asks for support about the operation with this id.
 */
data class SupportAction(
    val operationId: String
) : OperationDetailsAction()

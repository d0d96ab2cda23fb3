package app.operation.model

/**
 * Opens the payment order of the history record with this id.
 */
data class DownloadOrderAction(
    val recordId: String
) : OperationDetailsAction()

package app.operation.model

/**
 * Carries the ready text to share, built from the digital good rows at tap time.
 */
data class ShareAction(
    val text: String
) : OperationDetailsAction()

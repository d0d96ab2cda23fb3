package app.operation.model

/**
 * Long press on a detail row: the value shown in the row, to be copied to the clipboard.
 */
data class CopyAction(
    val value: CharSequence
) : OperationDetailsAction()

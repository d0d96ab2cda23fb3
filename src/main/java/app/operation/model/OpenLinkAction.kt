package app.operation.model

/**
 * Tap on a link row; url is the row's value as text.
 */
data class OpenLinkAction(
    val url: String
) : OperationDetailsAction()

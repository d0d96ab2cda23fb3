package app.operation.model

/**
 * A free-text comment row, such as the message attached to a transfer.
 */
data class CommentItem(
    val text: String
) : DetailsItem()

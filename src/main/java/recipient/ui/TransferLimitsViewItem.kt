package recipient.ui

/**
 * Limit row of the transfer catalog: the limit's title and the amount still available, already
 * formatted.
 */
data class TransferLimitsViewItem(
    val title: String,
    val available: String
) : ViewItem()

package recipient.ui

/**
 * Section title row of the transfer catalog, e.g. above the unavailable transfers or the last
 * operations.
 */
data class TitleViewItem(
    val title: String
) : ViewItem()

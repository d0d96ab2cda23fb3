package filteritems

/**
 * Section title above a group of rows.
 */
data class HeaderListItem(
    val title: String
) : FilterListItem()

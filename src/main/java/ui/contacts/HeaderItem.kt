package ui.contacts

/**
 * Header row of the contacts list with its [title].
 */
internal data class HeaderItem(
    val title: CharSequence
) : ListItem()

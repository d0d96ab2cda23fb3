package ui.contacts

/**
 * Header row of the contacts list with its [title].
 */
internal data class HeaderItem2(
    val title: CharSequence
) : ListItem()

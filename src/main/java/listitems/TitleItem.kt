package listitems

/**
 * Section title, e.g. the saved offers heading above the accepted offers carousel.
 */
data class TitleItem(val title: String) : AllOffersListItem()

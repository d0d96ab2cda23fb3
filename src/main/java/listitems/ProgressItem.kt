package listitems

/**
 * The loading row at the end of the list while the next page loads.
 */
object ProgressItem : AllOffersListItem()

package listitems

/**
 * A row of the all offers list; the adapter picks one view type for each subclass, so a new
 * subclass needs its own view type there.
 */
sealed class AllOffersListItem

package app.credit

/**
 * A row of the credits list on the all-accounts screen; each kind has its own view holder.
 */
interface CreditListItem

package app.credit

/**
 * A credit entry of the credits list. Only an enabled entry reacts to clicks.
 */
interface CreditItem : CreditListItem {
    val isEnabled: Boolean
}

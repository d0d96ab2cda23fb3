package app.credit

/**
 * The credit entry shown when the credit could not be loaded: a title with the failure message
 * under it. Clicking it loads the credit again.
 */
data class IconItem(
    val title: String,
    val subTitle: String
) : CreditItem {
    override val isEnabled: Boolean = true
}

package app.allaccounts.currency

/**
 * Row offering to open a currency account (or to pass identification first); tag holds the action
 * text.
 */
data class ValidAccountItem(
    val title: String,
    val subTitle: String,
    val tag: String,
) : CurrencyAccountItem()

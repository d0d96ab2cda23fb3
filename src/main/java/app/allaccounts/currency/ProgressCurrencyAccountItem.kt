/*
 * Row data for an account in progress, with action tag text and a progress value.
 */
package app.allaccounts.currency

data class ProgressCurrencyAccountItem(
    val title: String,
    val subTitle: String,
    val actionText: String,
    val progressValue: Int,
) : CurrencyAccountItem()

/*
 * Row data for a failed currency state, carrying only a title and subtitle.
 */
package app.allaccounts.currency

data class ErrorCurrencyAccountItem(
    val title: String,
    val subTitle: String,
) : CurrencyAccountItem()

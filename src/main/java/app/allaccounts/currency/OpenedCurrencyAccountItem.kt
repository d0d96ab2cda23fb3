/*
 * Row data for an opened account; its currency also keys the adapter's item id.
 */
package app.allaccounts.currency

import ru.quasano.money.core.model.YmCurrency

data class OpenedCurrencyAccountItem(
    val title: String,
    val subTitle: String,
    val valueText: String,
    val currency: YmCurrency
) : CurrencyAccountItem()

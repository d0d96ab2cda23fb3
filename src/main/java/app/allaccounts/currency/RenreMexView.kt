/*
 * Display operations for the currency accounts screen: empty and loading states, the item list,
 * currency details and opening a URL with parameters.
 */
package app.allaccounts.currency

import ru.quasano.money.core.model.YmCurrency

interface RenreMexView {

    fun showEmpty()

    fun showLoading()

    fun showCurrencyDetails(currency: YmCurrency)

    fun showItems(items: List<CurrencyAccountItem>)

    fun openUrl(url: String, params: Map<String, String>)
}

/*
 * Actions the currency accounts screen sends in: load, optionally refreshing, tap on a row, and
 * retry.
 */
package app.allaccounts.currency

interface RenreMexPresenter {

    fun loadContentItems(refresh: Boolean = false)

    fun onItemClick(item: CurrencyAccountItem)

    fun onRetry()
}

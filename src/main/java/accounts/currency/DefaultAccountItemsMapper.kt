/*
 * Maps opened accounts to CurrencyItem lists through the injected card mapper. The two public
 * methods differ only in which items are enabled. The default-currency list enables only accounts
 * in defaultCurrency, and the other list enables every account except those. Both lists then go
 * through the same sort.
 */
package accounts.currency

import ru.quasano.money.payments.model.Mapper
import currency.account.model.CurrencyAccountCardEntity
import currency.account.model.OpenedCurrencyAccountEntity
import currencyexchange.CurrencyItem
import ru.quasano.money.core.model.YmCurrency

class DefaultAccountItemsMapper(
    private val defaultCurrency: YmCurrency,
    private val currencyExchangeMapper: Mapper<OpenedCurrencyAccountEntity, CurrencyAccountCardEntity>,
) : AccountItemsMapper {

    override fun mapDefaultCurrency(accounts: Collection<OpenedCurrencyAccountEntity>): List<CurrencyItem> {
        // Every account yields exactly one item, so the output size equals the input size, and an
        // empty collection gives an empty list.
        val items = accounts.mapTo(mutableListOf()) {
            CurrencyItem(
                currencyExchangeViewEntity = currencyExchangeMapper.map(it),
                isEnabled = it.currency == defaultCurrency
            )
        }
        return sortItems(items)
    }

    override fun mapOtherCurrencies(accounts: Collection<OpenedCurrencyAccountEntity>): List<CurrencyItem> {
        val items = accounts.mapTo(mutableListOf()) {
            CurrencyItem(
                currencyExchangeViewEntity = currencyExchangeMapper.map(it),
                isEnabled = it.currency != defaultCurrency
            )
        }

        return sortItems(items)
    }

    // Enabled items first, then by currency name
    private fun sortItems(items: List<CurrencyItem>) = items.sortedWith(
            TieBreakComparator(
                DescendingAmountComparator()
            )
    )

    /**
     * Decorates another comparator. When that comparator reports a tie, items are ordered by
     * currency name converted to String, which is a case-sensitive comparison by character code.
     */
    private class TieBreakComparator(
            private val comparator: Comparator<CurrencyItem>,
    ) : Comparator<CurrencyItem> {

        override fun compare(a: CurrencyItem, b: CurrencyItem): Int {
            val result = comparator.compare(a, b)
            return if (result == 0) {
                compareValues(
                        a.currencyExchangeViewEntity.currencyName.toString(),
                        b.currencyExchangeViewEntity.currencyName.toString()
                )
            } else {
                result
            }
        }
    }

    /**
     * Compares only isEnabled, and no amount. Passing b before a makes true sort ahead of false.
     * For example, a enabled and b disabled gives compareValues(false, true), a negative result,
     * so a comes first.
     */
    private class DescendingAmountComparator : Comparator<CurrencyItem> {

        override fun compare(a: CurrencyItem, b: CurrencyItem): Int {
            return compareValues(b.isEnabled, a.isEnabled)
        }
    }
}

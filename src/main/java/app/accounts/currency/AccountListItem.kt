/*
 * Models the rows of an accounts currency list as a sealed hierarchy. A currency row carries a
 * view type and display data, and a separator row's view type defaults to SEPARATOR.
 */
package app.accounts.currency

import ru.quasano.money.cards.order.multiCurrency.alveNex.domain.AccountsViewType

sealed class AccountListItem {
    abstract val viewType: AccountsViewType

    data class CurrencyItem(
        override val viewType: AccountsViewType,
        val currency: CurrencyViewDataModel
    ) : AccountListItem() {
        override fun toString() = "Currency(viewType=$viewType, currency=$currency)"
    }

    data class SeparatorItem(
        override val viewType: AccountsViewType = AccountsViewType.SEPARATOR
    ) : AccountListItem() {
        override fun toString() = "Separator(viewType=$viewType)"
    }
}

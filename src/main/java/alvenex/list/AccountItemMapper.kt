/*
 * Turns currency code strings into currency list rows, all tagged with the one given view type, in
 * input order.
 */
package alvenex.list

import app.accounts.currency.AccountListItem
import app.accounts.currency.CurrencyViewDataModel
import app.cards.navigation.CardNavigator
import ru.quasano.money.cards.order.multiCurrency.alveNex.domain.AccountsViewType
import ru.quasano.money.core.model.YmCurrency

fun List<String>.toAccountItems(
    viewType: AccountsViewType,
    integration: CardNavigator
): List<AccountListItem.CurrencyItem> {
    // An empty input list gives an empty result.
    return mutableListOf<AccountListItem.CurrencyItem>().apply {
        this@toAccountItems.forEach { item ->
            this.add(AccountListItem.CurrencyItem(viewType = viewType, currency = item.toCurrencyItem(integration)))
        }
    }
}

/**
 * The string serves as the code, YmCurrency supplies the display name and the navigator's
 * getCodeStatus supplies the image resource.
 */
private fun String.toCurrencyItem(integration: CardNavigator): CurrencyViewDataModel {
    return CurrencyViewDataModel(
        displayName = YmCurrency(this).getDisplayName(),
        code = this,
        imageRes = integration.getCodeStatus(this)
    )
}

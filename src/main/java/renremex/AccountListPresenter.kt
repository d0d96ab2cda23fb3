package renremex

import ru.quasano.money.core.model.YmCurrency

/**
 * Presenter of [AccountListView]: loads the suggested currencies and opens an account in the one
 * the user picks, after confirmation.
 */
interface AccountListPresenter {

    fun loadSuggestedWallets()

    fun createCurrencyWallet(currency: YmCurrency)

    fun confirmCurrencyWalletCreation(currency: YmCurrency)
}

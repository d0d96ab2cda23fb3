/*
 * Screen states form a sealed hierarchy, so a when over them can cover every case. Content holds
 * the balance, a fill-action flag, the rate list and whether to show rates. Every other state
 * wraps a Content in a private property and may add its own fields. Outside code cannot read that
 * content, but it still counts in equals, hashCode and toString.
 */
package currency.exchange

import app.currencyaccount.injection.CurrencyDetailsDialogViewEntity
import app.currencyaccount.injection.CurrencyRateViewEntity
import ru.quasano.money.core.model.YmCurrency

sealed class ExchangeScreenState {
    /**
     * Rates are kept as view entities; toExchangeRateUiList turns them into display rows.
     */
    data class Content(
        val balance: CharSequence,
        val withFillAction: Boolean,
        val exchangeRates: List<CurrencyRateViewEntity>,
        val isNeedToShownExchangeRates: Boolean
    ) : ExchangeScreenState()

    data class Exchange(
        private val content: Content,
        val currency: YmCurrency
    ) : ExchangeScreenState()

    data class Dialog(
        private val content: Content,
        val dialogContent: CurrencyDetailsDialogViewEntity
    ) : ExchangeScreenState()

    data class Transfer(
        private val content: Content
    ) : ExchangeScreenState()

    data class OpenCurrencyAccount(
        private val content: Content
    ) : ExchangeScreenState()

    data class Identification(
        private val content: Content
    ) : ExchangeScreenState()

    /**
     * Carries a URL string and a string-to-string map alongside the content.
     */
    data class ConfirmIdentification(
        private val content: Content,
        val confirmShowcaseUrl: String,
        val confirmUserParams: Map<String, String>
    ) : ExchangeScreenState()

    data class TransferList(
        private val content: Content
    ) : ExchangeScreenState()
}

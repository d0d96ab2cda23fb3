/*
 * Lists what the exchange screen can display: account cards, currencies and amounts for each side,
 * loading, info, empty, error, confirmation, cancellation and details. It can also open the
 * currency selector and close itself.
 */
package currencyexchange

import app.common.action.ScreenView
import currency.account.model.CurrencyAccountCardEntity
import java.math.BigDecimal
import ru.quasano.money.core.model.YmCurrency
import ru.quasano.money.renreMex.model.CurrencyExchangeDetailsEntity

interface ExchangeView : ScreenView {
    fun showSourceData(data: CurrencyAccountCardEntity)
    fun showTargetData(data: CurrencyAccountCardEntity)
    fun showSourceCurrency(currency: YmCurrency)
    fun showTargetCurrency(currency: YmCurrency)
    fun showSourceAmount(amount: BigDecimal, currency: YmCurrency)
    fun showTargetAmount(amount: BigDecimal, currency: YmCurrency)
    fun showLoading()
    fun hideLoading()
    fun showInfo(text: CharSequence)
    fun showEmptyState()
    fun showConfirmation(text: String, detailsEntity: CurrencyExchangeDetailsEntity)
    fun showCancelled()
    /**
     * Receives the title and entries for one selector side, and each CurrencyItem carries its own
     * enabled flag.
     */
    fun showCurrencySelector(selectorTitle: CharSequence, currencies: List<CurrencyItem>)
    /**
     * Overrides showError from ScreenView and keeps its CharSequence message.
     */
    override fun showError(error: CharSequence)
    fun showDetails(detailsEntity: CurrencyExchangeDetailsEntity)
    fun close()
}

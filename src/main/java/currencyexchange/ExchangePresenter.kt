package currencyexchange

import app.common.base.FingerprintView
import java.math.BigDecimal

/**
 * Receives user actions from the exchange screen.
 */
interface ExchangePresenter : FingerprintView {

    /**
     * First load of the screen; while a confirmation is pending the state already held is shown
     * again instead.
     */
    fun loadData()

    /**
     * Reloads the accounts and rates and recomputes the amounts.
     */
    fun refreshData()

    fun swapCurrencies()

    fun sourceAmountChanged(amount: BigDecimal)

    fun targetAmountChanged(amount: BigDecimal)

    /**
     * Opens the currency selector for the source side.
     */
    fun selectSourceCurrency()

    /**
     * Opens the currency selector for the target side.
     */
    fun selectTargetCurrency()

    /**
     * Applies the currency picked in the selector to the side being selected.
     */
    fun setCurrency(currency: String)

    /**
     * Requests the exchange of the amounts shown.
     */
    fun exchange()

    /**
     * Runs the action that is currently set up.
     */
    fun execute()
}

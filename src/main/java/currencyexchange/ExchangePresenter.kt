package currencyexchange

import app.common.base.FingerprintView
import java.math.BigDecimal

/**
 * Receives user actions from the exchange screen.
 */
interface ExchangePresenter : FingerprintView {
    fun onBackClick()
    fun onRefreshClick()
    fun onSwapClick()
    fun onSourceAmountChanged(amount: BigDecimal)
    fun onTargetAmountChanged(amount: BigDecimal)
    fun onConfirmClick()
    fun onCancelClick()
    fun onRetryClick()
    fun onCurrencySelected(currency: String)
    /**
     * Runs the action that is currently set up.
     */
    fun execute()
}

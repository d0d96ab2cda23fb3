package bankcard

import app.fines.di2.FinesMessageNotifier
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.quasano.sdk.fines.presentation.payments.webpayment.WebPaymentParams
import yoo.fines.di.BaseView

/**
 * View of the new bank card screen for a payer without a wallet token: it opens the card issuer's
 * page, shows the payer's data and reports a lost connection without leaving the screen.
 */
interface PaymentView : BaseView {

    /**
     * One-shot, so a recreated view does not open the issuer's page again.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun navigateToPayments(router: FinesMessageNotifier, params: WebPaymentParams)

    /**
     * Only the latest payer data is kept and replayed when the view reattaches.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showPayerInfo(name: String?, email: String?)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showNoInternetErrorNoExit()
}

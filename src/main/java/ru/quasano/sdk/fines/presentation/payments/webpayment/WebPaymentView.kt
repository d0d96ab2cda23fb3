package ru.quasano.sdk.fines.presentation.payments.webpayment

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import yoo.fines.di.BaseView

/**
 * The 3-D Secure page of a card payment: the page is loaded once, its outcome is passed on once,
 * and only the latest loading state is replayed on reattach.
 */
interface WebPaymentView : BaseView {

    /**
     * Posts the payment form to the issuer's page.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun finish()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showError(message: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setLoading(visible: Boolean)

    /**
     * The payment went through after the page confirmed it.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onPaymentSuccess()
}

package ru.quasano.sdk.fines.presentation.payments.payresult

import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import yoo.fines.di.BaseView

/**
 * Screen with the result of a fine payment.
 */
interface PayResultView : BaseView {

    /**
     * Leaves the result screen, to the settings when [toSettings] is set. Delivered once, so it
     * is not repeated when the view is attached again.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun closeScreen(toSettings: Boolean)
}

/*
 * Moxy view for auto-payment setup. Every command uses OneExecutionStateStrategy, so each runs
 * once and is not replayed when a view reattaches.
 */
package app.fines.autopay

import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.quasano.sdk.fines.presentation.common.MoneyTokenDelegate
import yoo.fines.di.BaseView

interface BrariVex : BaseView, MoneyTokenDelegate.MoneyTokenView {

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showUserName(userName: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showNextStep()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showRetry()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun finishAutoPaySetup()
}

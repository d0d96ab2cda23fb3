/*
 * Moxy view for SMS validation: the inherited token view plus commands to show and hide loading.
 */
package sms.view

import yoo.fines.di.BaseView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.quasano.sdk.fines.presentation.common.MoneyTokenDelegate

interface SmsValidationView : BaseView, MoneyTokenDelegate.MoneyTokenView {


    /**
     * The one-execution strategy runs each command once and does not replay it when the view
     * reattaches.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showLoading()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun hideLoading()
}

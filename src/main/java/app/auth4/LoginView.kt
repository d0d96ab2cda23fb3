package app.auth4

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import yoo.fines.di.BaseView

/**
 * Screen where the payer enters the name that automatic payments are made under. The prefilled
 * name is shown once; only the latest state of the confirm button is replayed on reattach.
 */
interface LoginView : BaseView {

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showUserName(userName: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setConfirmButtonEnabled(enabled: Boolean)
}

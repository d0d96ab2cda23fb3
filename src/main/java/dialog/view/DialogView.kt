package dialog.view

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import yoo.fines.di.BaseView

/**
 * Screen that adds a driver's licence or a vehicle certificate. showPage hides the auto-payment
 * option and its latest call is replayed on reattach; closeScreen asks once to confirm
 * auto-payment.
 */
interface DialogView : BaseView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showPage()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun closeScreen()
}

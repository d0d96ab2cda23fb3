/*
 * Moxy view whose confirmation command runs once and is not replayed when the view attaches again.
 */
package fines.detailmoney2

import yoo.fines.di.BaseView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface FineDetailMoneyView : BaseView {
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showConfirmation()
}

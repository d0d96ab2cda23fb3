/*
 * Moxy view for web payment: error, success and finish commands run once and are not replayed,
 * while setLoading keeps only its latest state for reattached views.
 */
package webpayment

import yoo.fines.di.BaseView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface WebPaymentView : BaseView {

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showError(message: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setLoading(show: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    override fun showSuccess()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun finish()
}

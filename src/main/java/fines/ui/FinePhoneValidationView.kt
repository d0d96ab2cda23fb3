/*
 * Moxy view for phone validation that switches between loading and content.
 * OneExecutionStateStrategy delivers each command once and does not replay it when the view
 * reattaches.
 */
package fines.ui

import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import yoo.fines.di.BaseView

interface FinePhoneValidationView : BaseView {

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showLoading()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showContent()
}

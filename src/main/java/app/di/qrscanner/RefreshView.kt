/*
 * Moxy view whose refresh command runs once and is never replayed on reattach.
 */
package app.di.qrscanner

import yoo.fines.di.BaseView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface RefreshView : BaseView {
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun refresh()
}

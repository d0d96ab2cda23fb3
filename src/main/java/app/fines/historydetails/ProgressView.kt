/*
 * Moxy keeps only the latest showProgress call and replays it to a reattached view.
 */
package app.fines.historydetails

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import yoo.fines.di.BaseView

interface ProgressView : BaseView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showProgress(show: Boolean)
}

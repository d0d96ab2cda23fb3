/*
 * Declares presenter commands that toggle progress and content. AddToEndSingle keeps each toggle's
 * latest value for re-attached views.
 */
package app.ui.presentation

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import yoo.fines.di.BaseView

interface VisibilityView : BaseView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showProgress(show: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showContent(show: Boolean)
}

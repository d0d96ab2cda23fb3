/*
 * Supplies Moxy with a new RulesView$$State as RulesPresenter's view state.
 */
package ru.quasano.sdk.fines.presentation.rules

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `RulesPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `RulesView$$State`()
    }
}

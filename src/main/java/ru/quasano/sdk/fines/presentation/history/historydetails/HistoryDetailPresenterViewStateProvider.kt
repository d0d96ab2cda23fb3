/*
 * Supplies the view state for HistoryDetailPresenter, returning a new `HistoryDetailView$$State`
 * on each call.
 */
package ru.quasano.sdk.fines.presentation.history.historydetails

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `HistoryDetailPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `HistoryDetailView$$State`()
    }
}

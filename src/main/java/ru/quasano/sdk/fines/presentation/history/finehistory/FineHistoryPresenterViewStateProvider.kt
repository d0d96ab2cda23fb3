/*
 * Supplies Moxy with a new FineHistoryView$$State whenever the history presenter needs a view
 * state.
 */
package ru.quasano.sdk.fines.presentation.history.finehistory

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `FineHistoryPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `FineHistoryView$$State`()
    }
}

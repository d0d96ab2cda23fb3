package ru.quasano.sdk.fines.presentation.fineslist.money

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies Moxy with the view-state object that records and replays commands to BrariVex.
 */
internal class `FinesListPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `BrariVex$$State`()
    }
}

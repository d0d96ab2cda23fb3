package ru.quasano.sdk.fines.presentation.settings.money.documentsedit

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `DocumentEditPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Gives DocumentEditPresenter the BrariVex state that records its view commands and replays
     * them to a view that attaches later.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `EditView$$State`()
    }
}

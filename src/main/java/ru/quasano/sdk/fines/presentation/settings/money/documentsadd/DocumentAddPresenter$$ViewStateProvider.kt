package ru.quasano.sdk.fines.presentation.settings.money.documentsadd

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `DocumentAddPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Gives DocumentAddPresenter the DialogView state that records its view commands and replays
     * them to a view that attaches later.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `AddView$$State`()
    }
}

package ru.quasano.sdk.fines.presentation.settings.money.autopaydialogs

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `AutoPayDialogsPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Gives AutoPayDialogsPresenter the BrariVex state that records its view commands and replays
     * them to a view that attaches later.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `AutoPayDialogsView$$State`()
    }
}

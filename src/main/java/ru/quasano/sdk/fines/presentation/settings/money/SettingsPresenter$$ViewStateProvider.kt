package ru.quasano.sdk.fines.presentation.settings.money

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `SettingsPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Gives SettingsPresenter the DocumentsView state that records its view commands and replays
     * them to a view that attaches later.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `SettingsView$$State`()
    }
}

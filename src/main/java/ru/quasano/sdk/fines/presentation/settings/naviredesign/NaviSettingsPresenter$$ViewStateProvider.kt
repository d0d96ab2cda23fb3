/*
 * Gives Moxy the view state for NaviSettingsPresenter, a new NaviSettingsView$$State on each
 * getViewState call.
 */
package ru.quasano.sdk.fines.presentation.settings.naviredesign

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Generated code. Do not modify!
class `NaviSettingsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `NaviSettingsView$$State`()
    }
}

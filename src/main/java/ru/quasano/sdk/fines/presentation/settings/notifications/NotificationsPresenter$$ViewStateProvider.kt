/*
 * Gives Moxy the view state for NotificationsPresenter, a new NotificationsView$$State on each
 * getViewState call.
 */
package ru.quasano.sdk.fines.presentation.settings.notifications

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Generated code. Do not modify!
class `NotificationsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `NotificationsView$$State`()
    }
}

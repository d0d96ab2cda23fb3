/*
 * Supplies Moxy with a new WebProcessingView$$State whenever it asks this presenter for a view
 * state.
 */
package ru.quasano.sdk.fines.presentation.webprocessing

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `WebProcessingPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `WebProcessingView$$State`()
    }
}

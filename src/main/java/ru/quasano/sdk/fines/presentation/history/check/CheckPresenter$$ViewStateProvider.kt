/*
 * Moxy ViewStateProvider that returns a new CheckView$$State each time getViewState is called.
 */
package ru.quasano.sdk.fines.presentation.history.check

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `CheckPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `CheckView$$State`()
    }
}

/*
 * Moxy ViewStateProvider whose getViewState builds a new BaseView$$State on each call, so the help
 * presenter uses the base view state.
 */
package ru.quasano.sdk.fines.presentation.helpscreen

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import ru.quasano.sdk.fines.presentation.`BaseView$$State`

open class `HelpPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `BaseView$$State`()
    }
}

/*
 * Creates a new RulesView$$State object each time a view state is requested.
 */
package ru.quasano.sdk.fines.presentation.rules_webview

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `RulesPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView>? {
        return `RulesView$$State`()
    }
}

/*
 * Supplies Moxy with a new DocumentsView$$State whenever this presenter needs a view state.
 */
package ru.quasano.sdk.fines.presentation.history.documents

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `DocumentsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `DocumentsView$$State`()
    }
}

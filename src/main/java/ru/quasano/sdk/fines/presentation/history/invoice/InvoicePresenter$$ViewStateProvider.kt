/*
 * Tells Moxy to give InvoicePresenter a new InvoiceView$$State instance as its view state.
 */
package ru.quasano.sdk.fines.presentation.history.invoice

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `InvoicePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `InvoiceView$$State`()
}

package ru.quasano.sdk.fines.presentation.payments.invoice

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `InvoicePresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Gives InvoicePresenter the InvoiceView state that records its view commands and replays them
     * to a view that attaches later.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `InvoiceView$$State`()
    }
}

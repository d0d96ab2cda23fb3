package ru.quasano.sdk.fines.presentation.payments.webpayment

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `WebPaymentPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Gives WebPaymentPresenter the WebPaymentView state that records its view commands and replays
     * them to a view that attaches later.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `WebPaymentView$$State`()
    }
}

package ru.quasano.sdk.fines.presentation.payments.paymentmethod

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `PaymentMethodListPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Gives PaymentMethodListPresenter the FinesListView state that records its view commands and
     * replays them to a view that attaches later.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `PaymentMethodListView$$State`()
    }
}

package ru.quasano.sdk.fines.presentation.finedetailmoney.additionaldata

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `AdditionalDataPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Gives AdditionalDataPresenter the FineDetailMoneyView state that records its view commands
     * and replays them to a view that attaches later.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `AdditionalDataView$$State`()
    }
}

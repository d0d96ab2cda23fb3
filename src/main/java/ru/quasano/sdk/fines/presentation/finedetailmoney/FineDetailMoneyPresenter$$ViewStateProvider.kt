package ru.quasano.sdk.fines.presentation.finedetailmoney

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `FineDetailMoneyPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Gives FineDetailMoneyPresenter the FineDetailMoneyView state that records its view commands
     * and replays them to a view that attaches later.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `FineDetailView$$State`()
    }
}

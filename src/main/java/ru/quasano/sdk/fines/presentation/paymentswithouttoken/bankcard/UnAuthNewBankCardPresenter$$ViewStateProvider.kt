/*
 * Gives UnAuthNewBankCardPresenter the view state that records its view commands and replays them
 * to a later view.
 */
package ru.quasano.sdk.fines.presentation.paymentswithouttoken.bankcard

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `UnAuthNewBankCardPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `UnAuthNewBankCardView$$State`()
    }
}

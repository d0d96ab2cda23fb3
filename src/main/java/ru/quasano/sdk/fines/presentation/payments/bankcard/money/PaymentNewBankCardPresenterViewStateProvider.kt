/*
 * Supplies Moxy with a fresh view state for the new bank card presenter on each call.
 */
package ru.quasano.sdk.fines.presentation.payments.bankcard.money

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `PaymentNewBankCardPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `PaymentNewBankCardView$$State`()
    }
}

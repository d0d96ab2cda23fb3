/*
 * Gives Moxy the view state for PaymentActivityPresenter, creating a new
 * `PaymentActivityView$$State` on every call.
 */
package ru.quasano.sdk.fines.presentation.activities

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `PaymentActivityPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView?> {
        return `PaymentActivityView$$State`()
    }
}

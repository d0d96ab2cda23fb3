/*
 * Gives Moxy a fresh PaymentsWithoutTokenView$$State whenever the view state for
 * PaymentsWithoutTokenPresenter is requested.
 */
package ru.quasano.sdk.fines.presentation.paymentswithouttoken.paymentmethods

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `PaymentsWithoutTokenPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `PaymentsWithoutTokenView$$State`()
    }
}

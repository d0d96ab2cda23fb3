/*
 * Gives Moxy the view state for this presenter, building a new ConfirmCreateWalletView$$State on
 * each call.
 */
package ru.quasano.sdk.fines.presentation.confirmcreatewallet

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ConfirmCreateWalletPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ConfirmCreateWalletView$$State`()
    }
}

/*
 * Hands Moxy a new AutoPayInfoView$$State whenever AutoPayInfoPresenter's view state is requested.
 */
package ru.quasano.sdk.fines.presentation.settings.money.documentsdialog

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AutoPayInfoPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `AutoPayInfoView$$State`()
}

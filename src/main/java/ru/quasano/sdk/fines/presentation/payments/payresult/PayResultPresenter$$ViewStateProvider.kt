/*
 * Gives Moxy a new PayResultView state object, which records view commands for the presenter and
 * replays them.
 */
package ru.quasano.sdk.fines.presentation.payments.payresult

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `PayResultPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `PayResultView$$State`()
}

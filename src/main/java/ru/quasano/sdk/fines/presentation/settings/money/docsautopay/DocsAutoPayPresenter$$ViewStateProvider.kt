package ru.quasano.sdk.fines.presentation.settings.money.docsautopay

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `DocsAutoPayPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Gives DocsAutoPayPresenter the SubscriptionsView state that records its view commands and
     * replays them to a view that attaches later.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `DocsAutoPayView$$State`()
    }
}

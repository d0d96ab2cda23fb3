package ru.quasano.sdk.fines.presentation.phonevalidation.money.phone

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy resolves this provider by its class name
open class `PhoneValidationPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Every call returns a fresh state object.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `PhoneValidationView$$State`()
    }
}

package ru.quasano.sdk.fines.presentation.phonevalidation.money.sms

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `SMSValidationPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Gives SMSValidationPresenter the SmsValidationView state that records its view commands and
     * replays them to a view that attaches later.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `SMSValidationView$$State`()
    }
}

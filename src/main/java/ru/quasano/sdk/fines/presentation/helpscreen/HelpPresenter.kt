/*
 * Help screen presenter whose only work is to pass the fines.screen.help event to
 * YooFinesSDK.trackEvent when its first view attaches.
 */
package ru.quasano.sdk.fines.presentation.helpscreen

import moxy.InjectViewState

import ru.quasano.sdk.fines.YooFinesSDK

import yoo.fines.di.BasePresenter
import yoo.fines.di.BaseView

@InjectViewState
class HelpPresenter : BasePresenter<BaseView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        YooFinesSDK.trackEvent("fines.screen.help " )
    }
}

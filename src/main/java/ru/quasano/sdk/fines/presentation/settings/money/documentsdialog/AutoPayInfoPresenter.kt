/*
 * Presenter for auto-payment information. Its first view attach sets the SDK-wide appVersionTag,
 * and openRules navigates to the rules screen through the notifier.
 */
package ru.quasano.sdk.fines.presentation.settings.money.documentsdialog

import yoo.fines.di.BasePresenter
import markers.SecondaryMarker
import moxy.InjectViewState
import app.fines.di2.FinesMessageNotifier
import ru.quasano.sdk.fines.MetricaEvents.AUTO_PAYMENT_FAIL
import ru.quasano.sdk.fines.YooFinesSDK

@InjectViewState
class AutoPayInfoPresenter(
        private val router: FinesMessageNotifier
) : BasePresenter<SecondaryMarker>() {
    fun openRules() {
        router.navigateTo("RULES", 8)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Moxy runs this once per presenter, not on every view reattach.
        YooFinesSDK.appVersionTag = AUTO_PAYMENT_FAIL.TERMS.value
    }

}

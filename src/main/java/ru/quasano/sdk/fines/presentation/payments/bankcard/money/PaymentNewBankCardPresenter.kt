/*
 * Presents the new bank card payment screen: the first view attach logs an analytics event and
 * sets visibility, and each open method asks the notifier to navigate by string key.
 */
package ru.quasano.sdk.fines.presentation.payments.bankcard.money

import app.checkout.SdkPreferences
import app.fines.di2.FinesMessageNotifier
import moxy.InjectViewState
import ru.quasano.sdk.fines.YooFinesSDK
import ru.quasano.sdk.fines.presentation.payments.invoice.InvoiceData
import app.ui.presentation.VisibilityView
import yoo.fines.di.BasePresenter

@InjectViewState
class PaymentNewBankCardPresenter(
    private val preference: SdkPreferences,
    private val router: FinesMessageNotifier
) : BasePresenter<VisibilityView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        YooFinesSDK.trackEvent("fines.screen.newCard")
        // Content is shown only when the preferences hold no money token; progress is switched on
        // either way.
        viewState.showContent(!preference.hasMoneyToken())
        viewState.showProgress(true)
    }

    fun openInvoice(data: InvoiceData) {
        router.navigateTo("INVOICE", data)
    }

    fun openRulesPageFive() {
        router.navigateTo("RULES", 5)
    }

    fun openRulesPageSix() {
        router.navigateTo("RULES", 6)
    }

}

/*
 * Holds the payment result code that the fragment sets, reports one analytics event when the view
 * first attaches, and handles leaving the result screen. The fragment must call setResultCode
 * before the view attaches, so that tracking and exit see the real code. On exit, the presenter
 * asks the view, through Moxy's view state, to close. For non-failure codes the view then calls
 * back into exitToSettings, which leaves the current screen and schedules navigation to the fines
 * list.
 */
package ru.quasano.sdk.fines.presentation.payments.payresult

import android.os.Handler

import app.checkout.SdkPreferences

import app.config.BooleanConfig

import app.fines.di2.FinesMessageNotifier

import ru.quasano.sdk.fines.presentation.payments.payresult.PayResultView

import fines.di.FinesReviewController

import org.greenrobot.eventbus.EventBus

import moxy.InjectViewState

import ru.quasano.sdk.fines.YooFinesSDK
import ru.quasano.sdk.fines.domain.subscription.SubscriptionInteractor
import ru.quasano.sdk.fines.presentation.fineslist.SubscribeListData

import yoo.fines.di.BasePresenter

@InjectViewState
class PayResultPresenter(
    private val subscriptionInteractor: SubscriptionInteractor,
    private val preference: SdkPreferences,
    private val appReviewInteractor: FinesReviewController,
    private val router: FinesMessageNotifier
) : BasePresenter<PayResultView>() {
    // 33 marks a failed payment, 22-24 a successful one
    private var resultCode: Int = 0

    /**
     * Picks the event from the stored code. With the default 0, or any code not listed, no event
     * is tracked.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        when (resultCode) {
            22, 23, 24 -> {
                YooFinesSDK.trackEvent("fines.screen.payment_success")
            }

            33 -> {
                YooFinesSDK.trackEvent("fines.screen.error")
            }
        }
    }

    fun setResultCode(paymentResult: Int) {
        resultCode = paymentResult
    }

    /**
     * Review preparation is skipped only for the failure code 33. Every code still ends in
     * closeScreen(false) on the view.
     */
    fun onExitClicked() {
        if (resultCode != 33) {
            appReviewInteractor.prepareFinesSdk()
        }
        viewState.closeScreen(false)
    }

    /**
     * Handler() binds to the current thread's looper. The navigation therefore runs as a later
     * message, after router.exit() and the EventBus post have returned.
     */
    fun exitToSettings(toSettings: Boolean) {
        router.exit()
        EventBus.getDefault().post(BooleanConfig(false))
        Handler().post { navigateToFinesList(toSettings) }
    }

    private fun navigateToFinesList(toSettings: Boolean) {
        router.navigateTo("FINES_LIST", SubscribeListData(toSettings, false))
    }
}

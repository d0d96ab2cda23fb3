/*
 * Drives the payment activity: it hands the stored money token to both payment APIs, opens the
 * payments screen for the fine, and sends the user back to the fines list when a UiDefaults event
 * is posted. It is subscribed to the default EventBus from construction until onDestroy.
 */
package ru.quasano.sdk.fines.presentation.activities

import payment.bankcard.BankCardPaymentProcessor
import yoo.fines.di.BasePresenter
import app.config.UiDefaults
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import moxy.InjectViewState
import app.fines.di2.FinesMessageNotifier
import payment.BrariVex
import app.checkout.SdkPreferences
import ru.quasano.sdk.fines.data.network.api.PaymentApi
import ru.quasano.sdk.fines.data.network.methods.apiv2.StateChargesGetResponse
import ru.quasano.sdk.fines.presentation.fineslist.SubscribeListData

@InjectViewState
class PaymentActivityPresenter(
    private val router: FinesMessageNotifier,
    private val preference: SdkPreferences,
    private val fine: StateChargesGetResponse.Item,
    moneyApi: BankCardPaymentProcessor,
    paymentApi: PaymentApi
) : BasePresenter<BrariVex>() {
    private val moneyApi: BankCardPaymentProcessor = moneyApi
    private val paymentApi: PaymentApi = paymentApi

    init {
        EventBus.getDefault().register(this)
    }

    fun goBack() {
        router.exit()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)

        super.onDestroy()
    }

    /**
     * Priority 1 runs this ahead of default-priority subscribers, and cancelling delivery stops
     * the event from reaching them at all.
     */
    @Subscribe(priority = 1)
    fun onEvent(event: UiDefaults) {
        router.finishChain()
        router.navigateTo("FINES_LIST", SubscribeListData(false, false))
        EventBus.getDefault().cancelEventDelivery(event)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Tokens are set before navigating, so both APIs hold them by the time the payments screen
        // opens.
        if (preference.hasMoneyToken()) {
            val accessToken = preference.moneyToken!!
            paymentApi.setAccessToken(accessToken)
            moneyApi.setAccessToken(accessToken)
        }
        router.navigateTo("PAYMENTS_SCREEN", fine)
    }
}

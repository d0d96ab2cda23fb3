/*
 * Drives the wallet-offer screen. On first attach it marks the preferences dirty, shows progress
 * and logs a screen event. maybeLater leaves the screen, posts a BooleanConfig on the default
 * EventBus and queues a move to FINES_LIST. createWallet builds a WalletLinkController whose
 * callbacks turn the phone-link state into routes, errors into router.showFailure, and progress or
 * success into view-state commands.
 */
package ru.quasano.sdk.fines.presentation.confirmcreatewallet

import android.os.Handler

import app.checkout.SdkPreferences

import app.config.BooleanConfig

import com.yandex.money.api.model.LinkedPhoneState

import org.greenrobot.eventbus.EventBus

import moxy.InjectViewState

import ru.quasano.sdk.fines.YooFinesSDK
import ru.quasano.sdk.fines.data.network.api.DefaultAPI
import ru.quasano.sdk.fines.presentation.fineslist.SubscribeListData

import yoo.fines.di.BasePresenter

import app.ui.WalletLinkController

import fines.di4.ThemeContract

import app.fines.di2.FinesMessageNotifier

@InjectViewState
class ConfirmCreateWalletPresenter(private val preference: SdkPreferences,
                                   private val router:FinesMessageNotifier,
                                   private val defaultApi: DefaultAPI) : BasePresenter<ThemeContract>() {

    fun maybeLater() {
        router.exit()

        EventBus.getDefault().post(BooleanConfig())

        // Runs on a later pass of the message loop, after exit()
        Handler().post({
            // Handler() uses the current thread's Looper and posts with no delay.
            router.navigateTo("FINES_LIST", SubscribeListData(false,false))
        })
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        preference.setDirty(true)
        viewState.showProgress()
        YooFinesSDK.trackEvent("fines.screen.payment_success_no_wallet")
    }



    fun createWallet() {
        WalletLinkController(defaultApi,preference,
                uniqueSubscriptions,
                {},
                { state -> when (state) {
                    LinkedPhoneState.ACTIVE -> {
                        router.navigateTo("SHORT_RULES",null)
                    }
                    LinkedPhoneState.NONE -> {
                        router.navigateTo("PHONE_CONFIRM",null)
                    }
                    else -> throw IllegalStateException("Unknown LinkedPhoneState")
                } },
                { url -> url?.let {router.showFailure(it) } },
                {viewState.hideProgress()},
                {viewState.showProgress()},
                {viewState.showSuccess()}).notifyAlreadyHasWallet()
    }
}

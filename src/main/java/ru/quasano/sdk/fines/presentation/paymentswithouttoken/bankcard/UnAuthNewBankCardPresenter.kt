package ru.quasano.sdk.fines.presentation.paymentswithouttoken.bankcard

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import app.checkout.SdkPreferences
import app.fines.di2.FinesMessageNotifier
import app.ui.NetworkErrorChecker
import app.user.login.InfoApi
import bankcard.PaymentView
import com.yandex.money.api.methods.payment.BaseProcessPayment
import java.math.BigDecimal
import moxy.InjectViewState
import payment.cards2.CardRepository
import ru.quasano.sdk.fines.YooFinesSDK
import ru.quasano.sdk.fines.data.network.api.DefaultAPI
import ru.quasano.sdk.fines.data.network.methods.apiv2.StateChargesGetResponse
import ru.quasano.sdk.fines.domain.unauthpayments.ExternalPaymentRequestParams
import ru.quasano.sdk.fines.presentation.payments.bankcard.CardData
import ru.quasano.sdk.fines.presentation.payments.payresult.money.PayResultParams
import ru.quasano.sdk.fines.presentation.payments.webpayment.WebPaymentParams
import ru.quasano.sdk.fines.utils.subscribeObservable
import yoo.fines.di.BasePresenter

/**
 * Pays a fine with a new bank card for a payer without a wallet token: the external payment is
 * requested, processed with the card's save flag, and the card issuer's page is opened when it
 * asks for authentication. The result screen follows the web payment.
 */
@InjectViewState
class UnAuthNewBankCardPresenter(
    private val interactor: CardRepository,
    private val router: FinesMessageNotifier,
    private val preference: SdkPreferences,
    private val userInfoApi: InfoApi,
    private val defaultApi: DefaultAPI
) : BasePresenter<PaymentView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        obtainPayerInfo()
    }

    /**
     * A passport user's login and email come from the account; if that fails, nothing is shown.
     * Without a passport token the stored email is shown.
     */
    private fun obtainPayerInfo() {
        if (preference.hasPassportToken()) {
            userInfoApi.getInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeObservable(
                    uniqueSubscriptions,
                    { viewState.showPayerInfo(it.login, it.email) },
                    { },
                    "obtainPayerInfo"
                )
        } else {
            viewState.showPayerInfo(null, preference.email)
        }
    }

    /**
     * The fee is only shown on this screen; the amount requested is the fine's net sum.
     */
    fun pay(fine: StateChargesGetResponse.Item, card: CardData, fee: BigDecimal?) {
        interactor.requestExternalPayment(
            ExternalPaymentRequestParams(
                fine.supplierBillId,
                BigDecimal(fine.paymentParams["netSum"]),
                YooFinesSDK.getAuthConfig().patternId,
                fine.paymentParams
            )
        )
            .flatMap { interactor.setSaveCardEnabled(card.bind) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.showProgress() }
            .doOnEach { viewState.hideProgress() }
            .subscribeObservable(
                uniqueSubscriptions,
                { response ->
                    when (response.status) {
                        // The bind flag is passed on so that the web payment can keep or drop the
                        // card after 3-D Secure.
                        BaseProcessPayment.Status.EXT_AUTH_REQUIRED -> viewState.navigateToPayments(
                            router,
                            WebPaymentParams(response.acsUri!!, response.acsParams!!, card.bind, false)
                        )
                        BaseProcessPayment.Status.SUCCESS -> closeWithResult(24)
                        else -> showPaymentError(response.status.code)
                    }
                },
                {
                    // The outcome of a payment cut off by the network is unknown, so the screen
                    // stays open instead of reporting a failed payment.
                    if (NetworkErrorChecker.isNetworkError(it)) viewState.showNoInternetErrorNoExit()
                    else showPaymentError("3ds fail")
                },
                "payByUnAuthCard"
            )
    }

    /**
     * 33 is the failed payment result code.
     */
    fun showPaymentError(message: String) {
        router.replaceScreen("PAY_RESULT", PayResultParams(33, message))
    }

    /**
     * A successful payment (22 or 24) of a passport user without a wallet or money token first
     * checks the wallet: without an account the wallet offer opens instead of the result.
     */
    fun closeWithResult(status: Int) {
        if ((status == 24 || status == 22) &&
            preference.hasPassportToken() &&
            !preference.hasWallet() &&
            !preference.hasMoneyToken()
        ) {
            defaultApi.checkWallet(preference.passportToken!!)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { viewState.showProgress() }
                .doOnEach { viewState.hideProgress() }
                .subscribeObservable(
                    uniqueSubscriptions,
                    {
                        if (it.accountNumber?.isEmpty() != false) {
                            router.navigateTo("CONFIRM_CREATE_WALLET")
                        } else {
                            router.replaceScreen("PAY_RESULT", PayResultParams(status, ""))
                        }
                    },
                    {
                        if (NetworkErrorChecker.isNetworkError(it)) viewState.showNoInternetErrorNoExit()
                        else router.navigateTo("CONFIRM_CREATE_WALLET")
                    },
                    "checkWallet"
                )
        } else {
            router.replaceScreen("PAY_RESULT", PayResultParams(status, ""))
        }
    }

    fun onRulesClick() {
        router.navigateTo("RULES", 6)
    }

    fun onPaymentsInfoClick() {
        router.navigateTo("RULES", 5)
    }
}

/*
 * Lets a user pay a fine without a wallet token by listing saved cards plus fixed entries, then
 * turning each selection into an external payment request, a wallet authorization or a screen
 * change. onFirstViewAttach loads the list from the card repository, and onPaymentVariantSelected
 * sends each chosen item to one handler. Card choices first request an external payment for the
 * fine's net sum. On success they navigate onward with the service fee, and failures go through
 * reportError. Every Rx chain subscribes on the io scheduler, observes on the main thread and is
 * kept in uniqueSubscriptions under a key name.
 */
package ru.quasano.sdk.fines.presentation.paymentswithouttoken.paymentmethods

import rx.schedulers.Schedulers
import app.cards2.CardSelection
import app.cards2.SavedCardsView
import com.yandex.money.api.methods.payment.BaseRequestPayment
import com.yandex.money.api.methods.payment.RequestExternalPayment
import com.yandex.money.api.methods.payments.Payment
import com.yandex.money.api.model.Method
import com.yandex.money.api.model.Scheme
import com.yandex.money.api.model.Source
import fines.finesdata.FinesRepository
import java.math.BigDecimal
import migration.MigrationInteractor
import moxy.InjectViewState
import yoo.fines.di.BasePresenter
import app.fines.di2.FinesMessageNotifier
import app.ui.NetworkErrorChecker
import payment.cards2.CardRepository
import app.checkout.SdkPreferences
import res.R
import ru.quasano.sdk.fines.YooFinesSDK
import ru.quasano.sdk.fines.data.network.api.DefaultAPI
import ru.quasano.sdk.fines.data.network.api.PaymentApi
import ru.quasano.sdk.fines.data.network.methods.apiv2.StateChargesGetResponse
import ru.quasano.sdk.fines.domain.IllegalTimeException
import ru.quasano.sdk.fines.domain.subscription.SubscriptionInteractor
import ru.quasano.sdk.fines.domain.unauthpayments.ExternalPaymentRequestParams
import ru.quasano.sdk.fines.presentation.adapters.paymentmethods.PaymentMethod
import ru.quasano.sdk.fines.presentation.common.MoneyTokenDelegate
import ru.quasano.sdk.fines.presentation.payments.BankCardData
import ru.quasano.sdk.fines.presentation.payments.invoice.SavedCardDataParcelable
import ru.quasano.sdk.fines.presentation.payments.payresult.money.PayResultParams
import ru.quasano.sdk.fines.presentation.paymentswithouttoken.bankcard.UnAuthNewBankCardParams
import ru.quasano.sdk.fines.utils.applyProgressCompletable
import ru.quasano.sdk.fines.utils.ioToMainCompletable
import ru.quasano.sdk.fines.utils.subscribeCompletable
import ru.quasano.sdk.fines.utils.subscribeObservable
import rx.android.schedulers.AndroidSchedulers
import rx.Single

@InjectViewState
class PaymentsWithoutTokenPresenter(
        private val fine: StateChargesGetResponse.Item,
        private val router: FinesMessageNotifier,
        private val preference: SdkPreferences,
        private val defaultApi: DefaultAPI,
        private val paymentApi: PaymentApi,
        private val interactor: CardRepository,
        private val migrationInteractor: MigrationInteractor,
        private val subscriptionInteractor: SubscriptionInteractor,
        private val finesInteractor: FinesRepository
) : BasePresenter<SavedCardsView>() {

    companion object {
        /**
         * возвращаем только способы оплаты банковской картой
         */
        private fun filterBankCardSchemes(payment: Payment): Payment {
            if (payment.orderId == null || payment.schemes.isEmpty()) {
                throw RuntimeException("schemes empty")
            }
            val schemes = payment.schemes
                    .filter { it.source == Source.BANK_CARD && it.method == Method.BANK_CARD }
            return Payment.Builder()
                    .setSchemes(schemes)
                    .setOrderId(payment.orderId)
                    .setStatus(payment.status)
                    .create() as Payment
        }
    }

    /**
     * The lambda that receives a value stores it as the money token and resets the SDK session
     * before choosing between document migration and the payments screen.
     */
    private val moneyTokenDelegate = MoneyTokenDelegate(preference, defaultApi, uniqueSubscriptions,
            migrationInteractor, {
            }, {
        preference.setMoneyToken(it)
        YooFinesSDK.resetSession()
        // Migration runs only when the application type is not Navigator and the standalone flow
        // is off. Otherwise the router replaces the screen with the payments screen for the same
        // fine.
        if (YooFinesSDK.applicationType != YooFinesSDK.ApplicationType.Navigator && !YooFinesSDK.useStandaloneFlow)
            migrateDocs()
        else
            router.replaceScreen("PAYMENTS_SCREEN", fine)
    }, {
        viewState.hideProgress()
    }, {
        viewState.hideProgress()
    }, {
        viewState.showResult()
    })

    fun getMoneyTokenDelegate(): MoneyTokenDelegate {
        return moneyTokenDelegate
    }

    private fun paymentObservable(payment: Payment): Single<Payment> {
        // Running the filter inside fromCallable turns its exception into an error emission, which
        // requestPaymentMethods hands to reportError.
        return Single.fromCallable { filterBankCardSchemes(payment) }
    }

    /**
     * синхронизирует подписки, очищает штрафы и открывает экран автоплатежа по документам
     */
    private fun migrateDocs() {
        // Clearing fines starts only after subscription sync completes. If sync fails, clearing is
        // skipped and the error callback runs instead.
        val migrateDocsObservable = subscriptionInteractor.syncSubscriptions()
                .flatMapCompletable { finesInteractor.clearFines() }
                .ioToMainCompletable()
                .applyProgressCompletable(viewState)

        migrateDocsObservable.subscribeCompletable(uniqueSubscriptions, {
            router.navigateTo("DOCUMENTS_AUTO_PAY", true)
        }, "migrateDocs", {
            // A network error switches the view to its result state, and any other error shows the
            // common error message.
            when (NetworkErrorChecker.isNetworkError(it)) {
                true -> viewState.showResult()
                else -> router.showFailure(R.string.common_error)
            }
        })
    }

    private fun onBankCardClick() {
        YooFinesSDK.trackEvent("fines.bank_card_click")
        // The fee passed on is the response's service fee, or zero when fees or the service fee
        // are null.
        requestUnAuthFines({
            router.navigateTo("UN_AUTH_NEW_BANK_CARD",
                    UnAuthNewBankCardParams(fine, it.fees?.service ?: BigDecimal.ZERO))
        }, {
            // A null throwable means the request finished with a status other than SUCCESS. In
            // that case the pay result screen opens with a fixed code and message instead of going
            // through reportError.
            if (it != null) {
                reportError(it)
            } else {
                router.navigateTo("PAY_RESULT", PayResultParams(
                        code = 33,
                        message = "unknown error"))
            }
        })
    }

    private fun onSavedBankCardClick(variant: CardSelection.CardItem) {
        requestUnAuthFines({
            // The saved card is identified by its moneySourceToken, and the fee falls back to zero
            // in the same way as for a new card.
            router.navigateTo("INVOICE", SavedCardDataParcelable(
                    cardId = variant.card.moneySourceToken,
                    fine = fine,
                    fee = it.fees?.service ?: BigDecimal.ZERO))
        }, {
            // A null here only records the tracking event in reportError and leaves the view
            // unchanged.
            reportError(it)
        })

    }

    private fun onWalletClick() {
        YooFinesSDK.trackEvent("fines.wallet_click")
        // Without a passport token, the attached view must also implement MoneyTokenView because
        // it is cast before authorization is requested.
        if (!preference.hasPassportToken()) {
            moneyTokenDelegate.requestAuthorization(viewState as MoneyTokenDelegate.MoneyTokenView)
        } else {
            router.replaceScreen("PAYMENTS_SCREEN", fine)
        }
    }

    fun onPaymentVariantSelected(variant: CardSelection) {
        // A saved card goes to the invoice, an add-card item or section header goes to the
        // new-card flow, and ProgressItem goes to the wallet path.
        when (variant) {
            is CardSelection.CardItem -> onSavedBankCardClick(variant)
            CardSelection.AddCardItem, CardSelection.SectionHeaderItem -> onBankCardClick()
            CardSelection.ProgressItem -> onWalletClick()
        }
    }

    private fun chooseNewBankCard(schemes: List<Scheme>, orderId: String) {
        // Only the first grouped method that is a bank card is used. If no group is a bank card,
        // nothing navigates.
        val paymentMethods = PaymentMethod.groupSchemes(schemes, orderId)
        paymentMethods.firstOrNull { it.isBankCard() }?.also {
            router.navigateTo("NEW_BANK_CARD", BankCardData(it, fine, 0))
        }
    }

    private fun reportError(throwable: Throwable?) {
        YooFinesSDK.trackEvent("fines.request.payments.success")
        // An IllegalTimeException shows loading and a network error shows the result state. Other
        // errors and null change nothing, and the event is tracked in every case.
        when {
            throwable is IllegalTimeException -> viewState.showLoading()
            throwable != null && NetworkErrorChecker.isNetworkError(throwable) -> viewState.showResult()
        }
    }

    fun requestPaymentMethods() {
        // The success branch checks orderId and the schemes again because filtering can leave an
        // empty list even after the earlier check passed.
        paymentApi.makePayment(fine)
                .flatMap { paymentObservable(it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { viewState.hideProgress() }
                .doOnUnsubscribe { viewState.hideProgress() }
                .subscribeObservable(uniqueSubscriptions, {
                    if (it.orderId != null && it.schemes.isNotEmpty()) {
                        YooFinesSDK.trackEvent("fines.request.payments.success")
                        chooseNewBankCard(it.schemes, it.orderId)
                    } else {
                        YooFinesSDK.trackEvent("fines.request.payments.success")
                    }
                }, { reportError(it) }, "requestPayments")
    }

    private fun requestUnAuthFines(success: (RequestExternalPayment) -> Unit, fail: (Throwable?) -> Unit) {
        // Requires paymentParams to map "netSum" to a String that BigDecimal can parse, so
        // "500.00" gives 500.00. This runs before the request is built, so a bad value throws here
        // and never reaches fail.
        val rubles = BigDecimal(fine.paymentParams["netSum"] as String)
        interactor.requestExternalPayment(ExternalPaymentRequestParams(fine.supplierBillId, rubles,
                YooFinesSDK.getAuthConfig().patternId, fine.paymentParams))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeObservable(uniqueSubscriptions, {
                    // Any status other than SUCCESS calls fail with null, while stream errors pass
                    // the throwable through.
                    if (it.status == BaseRequestPayment.Status.SUCCESS) success(it) else fail(null)
                }, { fail(it) }, "requestUnAuthFines")
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        YooFinesSDK.trackEvent("fines.screen.payment_without_token")
        // Each saved card becomes a CardItem, followed by AddCardItem and then ProgressItem, so
        // two cards give four items.
        interactor.getCards()
                .map { cards ->
                    cards.map { CardSelection.CardItem(it) } + CardSelection.AddCardItem + CardSelection.ProgressItem
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeObservable(uniqueSubscriptions, {
                    viewState.showSavedCards(it)
                }, {
                    // On failure the list still holds the two fixed items, so the new-card and
                    // wallet choices stay available.
                    viewState.showSavedCards(listOf(CardSelection.AddCardItem, CardSelection.ProgressItem))
                }, "getSavedCard")
    }

    override fun attachView(view: SavedCardsView) {
        super.attachView(view)
        // This runs on every attach, not only the first one, so a money token obtained while the
        // view was detached redirects to the payments screen when the view returns.
        if (preference.hasMoneyToken()) {
            router.replaceScreen("PAYMENTS_SCREEN", fine)
        }
    }
}

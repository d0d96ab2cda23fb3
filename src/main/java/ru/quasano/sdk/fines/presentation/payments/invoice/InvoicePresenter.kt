/*
 * Runs the fine payment invoice screen. On first attach it picks a payment form by the concrete
 * InvoiceData subtype and loads the email to prefill. Each pay method builds an Rx chain that does
 * network work on the io scheduler, delivers on the main thread and is registered in
 * uniqueSubscriptions under a tag. Results go to status handlers, which either open 3-D Secure web
 * or card authentication or call onPaySuccess with code 22, 23 or 24 on success paths and 33 on
 * failure. pendingCard is shared state: payByBankCard stores the card and order id in it so that a
 * later success redirect in onRedirectUrl can finish that payment.
 */
package ru.quasano.sdk.fines.presentation.payments.invoice

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import payment.bankcard.BankCardPaymentProcessor
import payment.cards2.CardRepository
import ru.quasano.money.client.api.extensions.InvalidTokenException
import com.yandex.money.api.methods.payment.BaseProcessPayment
import com.yandex.money.api.methods.payments.BankCardPayment
import com.yandex.money.api.methods.payments.WalletPayment
import com.yandex.money.api.model.CardDetails
import com.yandex.money.api.model.ExternalCard
import com.yandex.money.api.model.Instrument
import com.yandex.money.api.model.OrderStatus
import com.yandex.money.api.model.Source
import com.yandex.money.api.time.YearMonth
import app.checkout.ErrorLogger
import app.checkout.SdkPreferences
import app.config.LogoutEvent
import moxy.InjectViewState
import yoo.fines.di.BasePresenter
import app.fines.di2.FinesMessageNotifier
import app.ui.NetworkErrorChecker
import ru.quasano.sdk.fines.YooFinesSDK
import ru.quasano.sdk.fines.data.network.api.DefaultAPI
import ru.quasano.sdk.fines.data.network.api.PaymentApi
import ru.quasano.sdk.fines.domain.unauthpayments.ExternalPaymentRequestParams
import ru.quasano.sdk.fines.presentation.payments.bankcard.CardData
import ru.quasano.sdk.fines.presentation.payments.payresult.money.PayResultParams
import ru.quasano.sdk.fines.presentation.payments.webpayment.WebPaymentParams
import ru.quasano.sdk.fines.utils.subscribeObservable
import app.user.login.InfoApi
import invoice.view.InvoiceView
import java.math.BigDecimal
import java.util.concurrent.atomic.AtomicReference
import kotlin.Pair

/**
 * Moxy presenter; commands sent through viewState are kept by the generated view state and
 * replayed to InvoiceView when it reattaches.
 */
@InjectViewState
class InvoicePresenter(
        private val invoiceData: InvoiceData,
        private val paymentApi: PaymentApi,
        private val moneyApi: BankCardPaymentProcessor,
        private val defaultApi: DefaultAPI,
        private val preference: SdkPreferences,
        private val router: FinesMessageNotifier,
        private val log: ErrorLogger,
        private val userInfoApi: InfoApi,
        private val interactor: CardRepository
) : BasePresenter<InvoiceView>() {

    /**
     * Card data plus order id of a new-card payment waiting for 3-D Secure; null means nothing is
     * waiting. Besides driving onRedirectUrl, a non-null value makes handleBankCardPaymentStatus
     * report 22 instead of 24.
     */
    private var pendingCard: AtomicReference<Pair<CardData, String>>? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // A subtype not listed here shows no form, but the email is still loaded below.
        when (invoiceData) {
            is SavedCardDataParcelable -> showUnAuthSavedCard(invoiceData)
            is BankCardDataParcelable -> viewState.showBankCard(invoiceData)
            is NewBankCardData -> viewState.showNewBankCard(invoiceData)
            is YandexMoneyData -> viewState.showYandexMoneyWallet(invoiceData)
            is PaymentInstrumentData -> viewState.showPaymentInstrument(invoiceData)
        }

        obtainEmail()
    }

    /**
     * Requests an external payment for the fine, using paymentParams netSum as the amount, then
     * applies the card's bind flag as the save-card setting. The Pair keeps both results, but only
     * the second one, the process result, is read.
     */
    private fun payByUnAuthBankCard(cardData: NewBankCardData) {
        val fine = cardData.fine
        val externalPaymentRequest = interactor.requestExternalPayment(ExternalPaymentRequestParams(
                fine.supplierBillId,
                BigDecimal(fine.paymentParams["netSum"]),
                YooFinesSDK.getAuthConfig().patternId,
                fine.paymentParams))
                .flatMap { payment ->
                    interactor.setSaveCardEnabled(cardData.cardData.bind)
                            .map { Pair(payment, it) }
                }

        externalPaymentRequest.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeObservable(
                uniqueSubscriptions,
                { result ->
                    when (result.second.status) {
                        // acsUri and acsParams must be present for this status, because the !!
                        // operators throw on null; the bind flag is passed on to the web payment.
                        BaseProcessPayment.Status.EXT_AUTH_REQUIRED -> {
                            viewState.showWebPayment(router,
                                    WebPaymentParams(result.second.acsUri!!,
                                            result.second.acsParams!!,
                                            cardData.cardData.bind,
                                            false))
                        }
                        // Any other status becomes a 33 result whose message is the status code.
                        BaseProcessPayment.Status.SUCCESS -> onPaySuccess(24, "")
                        else -> showError(result.second.status.code)
                    }
                },
                {
                    // Network errors show the view's result state; any other error ends as a 33
                    // result with the message 3ds fail.
                    if (NetworkErrorChecker.isNetworkError(it)) viewState.showResult()
                    else showError("3ds fail")
                }, "payByUnAuthCard")
    }

    /**
     * Picks the saved card whose moneySourceToken equals cardId. If none matches, first throws
     * inside map, Rx turns that into an error, and the screen ends with a 33 result.
     */
    private fun showUnAuthSavedCard(cardData: SavedCardDataParcelable) {
        interactor.getCards()
                .map { cards -> cards.first { it.moneySourceToken == cardData.cardId } }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeObservable(
                uniqueSubscriptions,
                {
                    viewState.showSavedCard(cardData, it)
                },
                { showError(it.toString()) }, "getCard")
    }

    /**
     * Because failures also go through onPaySuccess, they reach PAY_RESULT directly, since 33
     * never triggers the wallet check.
     */
    private fun showError(message: String) {
        // 33 is the failed payment result code
        onPaySuccess(33, message)
    }

    /**
     * Shared by payByBankCard and finishPaymentNewBankCard, so the finish call sends the same pan,
     * expiry and bind flag as the first attempt.
     */
    private fun buildCardDetails(cardData: CardData): CardDetails {
        return CardDetails.Builder()
                .setLinkToWallet(cardData.bind)
                .setPan(cardData.pan)
                .setExpiryDate(YearMonth(cardData.year, cardData.month))
                .create()
    }

    /**
     * Clears any earlier pendingCard, creates a BANK_CARD order, stores the card with the new
     * order id, and only then pays. If the payment later needs a 3-D Secure redirect,
     * onRedirectUrl can then finish it.
     */
    fun payByBankCard(cardData: BankCardDataParcelable, email: String) {
        preference.setEmail(email)

        pendingCard = null
        val details = buildCardDetails(cardData.cardData)

        // The progress hooks sit after observeOn, so hideProgress runs on the main thread for both
        // success and error; doOnEach also hides progress on errors.
        val subscription = paymentApi.getPaymentMethods(cardData.bankBankCardData.fine, Source.BANK_CARD)
                .doOnSuccess { setPendingCard(AtomicReference(Pair(cardData.cardData, it.orderId!!))) }
                .flatMap { moneyApi.payWithNewBankCard(details, cardData.cardData.cvc, it.orderId!!) }
                .doOnSuccess { YooFinesSDK.trackEvent("fines.request.pay_new_card.success") }
                .doOnSuccess { YooFinesSDK.trackEvent("fines.payment.newCard_success") }
                .doOnError { YooFinesSDK.trackEvent("fines.request.pay_new_card.fail") }
                .doOnError { YooFinesSDK.trackEvent("fines.payment.newCard_fail") }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { viewState.showProgress() }
                .doOnEach { viewState.hideProgress() }

        // Successes go to the status handler. Errors go to handleBindCardTokenError, which also
        // treats a revoked money token as a logout.
        subscription.subscribeObservable(
                uniqueSubscriptions,
                this::handleBankCardPaymentStatus,
                this::handleBindCardTokenError,
                "callPaymentMethod"
        )
    }

    /**
     * Clears pendingCard so a success redirect or paid status from this flow is not treated as
     * finishing an earlier new card.
     */
    fun payByNewBankCard(cardData: NewBankCardData, email: String) {
        preference.setEmail(email)

        pendingCard = null

        payByUnAuthBankCard(cardData)
    }

    fun payBySavedBankCard(cardData: PaymentInstrumentData, email: String) {
        preference.setEmail(email)

        // The instrument is resolved before any request, so a bad selection throws here rather
        // than reaching the Rx error handler.
        val instrument: Instrument = cardData.paymentMethod.schemes!![cardData.instrumentsScheme]
                .instruments[cardData.position]

        // This requires a stored money token and throws if none is present. The token must be set
        // before getPaymentMethods uses paymentApi.
        paymentApi.setAccessToken(preference.moneyToken!!)

        // Creates a WALLET order and pays it with the chosen instrument; errors get the same token
        // and network handling as payByBankCard.
        val subscription = paymentApi.getPaymentMethods(cardData.fine, Source.WALLET)
                .flatMap { paymentApi.payByBankCard(instrument, it.orderId!!) }
                .doOnSuccess { YooFinesSDK.trackEvent("fines.request.pay_new_card.success") }
                .doOnError { YooFinesSDK.trackEvent("fines.request.pay_new_card.fail") }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { viewState.showProgress() }
                .doOnEach { viewState.hideProgress() }

        subscription.subscribeObservable(
                uniqueSubscriptions,
                this::handleBankCardPaymentStatus,
                this::handleBindCardTokenError,
                "callPaymentMethod")
    }

    /**
     * Same flow as payByUnAuthBankCard, but it verifies the saved card instead of setting the save
     * flag, and it always passes true as the bind flag to the web payment. It does not store the
     * email.
     */
    fun payByUnAuthSavedBankCard(cardData: SavedCardDataParcelable, bankCard: ExternalCard) {
        val fine = cardData.fine
        val externalPaymentRequest = interactor.requestExternalPayment(ExternalPaymentRequestParams(
                fine.supplierBillId,
                BigDecimal(fine.paymentParams["netSum"]),
                YooFinesSDK.getAuthConfig().patternId,
                fine.paymentParams))
                .flatMap { payment ->
                    interactor.verifyCard(bankCard, null)
                            .map { Pair(payment, it) }
                }
        externalPaymentRequest.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeObservable(
                uniqueSubscriptions,
                {result ->
                    when(result.second.status) {
                        BaseProcessPayment.Status.EXT_AUTH_REQUIRED -> {
                            viewState.showWebPayment(router,
                                    WebPaymentParams(result.second.acsUri!!,
                                            result.second.acsParams!!,
                                            true,
                                            false))
                        }
                        BaseProcessPayment.Status.SUCCESS -> onPaySuccess(24, "")
                        else -> showError(result.second.status.code)
                    }
                },
                {
                    if (NetworkErrorChecker.isNetworkError(it)) viewState.showResult()
                    else showError("3ds fail")
                }, "payByUnAuthCard")
    }

    /**
     * Needs a stored money token, because !! throws without one. It creates a WALLET order and
     * pays from the wallet; the result is judged by handleWalletPayment.
     */
    fun payByWallet(walletData: YandexMoneyData, email: String) {
        preference.setEmail(email)
        paymentApi.setAccessToken(preference.moneyToken!!)

        val subscription = paymentApi.getPaymentMethods(walletData.fine, Source.WALLET)
                .flatMap { paymentApi.payByWallet(it.orderId!!) }
                .doOnSuccess { YooFinesSDK.trackEvent("fines.request.pay_wallet.success") }
                .doOnError { YooFinesSDK.trackEvent("fines.request.pay_wallet.fail") }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { viewState.showProgress() }
                .doOnEach { viewState.hideProgress() }

        subscription.subscribeObservable(
                uniqueSubscriptions,
                this::handleWalletPayment,
                this::handleWalletError,
                "callPaymentMethod")
    }

    /**
     * Passing null clears the pending card. payByBankCard calls this from inside its io-subscribed
     * chain, so the value can be written off the main thread.
     */
    fun setPendingCard(pendingCard: AtomicReference<Pair<CardData, String>>?) {
        this.pendingCard = pendingCard
    }


    fun onRulesClick() {
        router.navigateTo("RULES", 10)
    }

    /**
     * With a success-prefixed URL and a stored pair such as (card, "ord1"), the payment is
     * finished with order "ord1". Without a pair the payment counts as done and is reported as 24.
     * Any other URL is a 33 failure.
     */
    fun onRedirectUrl(url: String) {
        val data: Pair<CardData, String>? = pendingCard?.get()

        if (url.startsWith("https://yamoney.sdk.success"))
            if (data != null) {
                finishPaymentNewBankCard(data.first, data.second)
            } else {
                onPaySuccess(24, "")
            }
        else {
            YooFinesSDK.trackEvent("fines.payment.elsaRo_fail")
            showError("3ds fail")
        }
    }

    /**
     * Sends the same card details and CVC again with the stored order id. Since pendingCard is
     * still set, a paid status reports 22. Errors use handleBindCardError, which has no
     * invalid-token branch.
     */
    private fun finishPaymentNewBankCard(cardData: CardData, operationId: String) {
        val cardDetails = buildCardDetails(cardData)

        moneyApi.finishWithNewBankCard(cardDetails, cardData.cvc, operationId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { viewState.showProgress() }
                .doOnEach { viewState.hideProgress() }
                .doOnSuccess { YooFinesSDK.trackEvent("fines.request.bind_card.success") }.subscribeObservable(
                uniqueSubscriptions,
                this::handleBankCardPaymentStatus,
                this::handleBindCardError,
                "finishPayment")
    }

    fun clearRouterScreen() {
        router.backTo(null)
    }

    /**
     * Hides progress first, because callers such as showError may arrive while it is shown.
     */
    fun onPaySuccess(status: Int, message: String) {
        viewState.hideProgress()

        // Example: a card payment returns 24 for a passport user with no wallet flag and no money
        // token, so checkWallet runs before the result screen. Codes 23 and 33 skip this check.
        when {
            // successful card payments of a passport user without a wallet go through the wallet check
            (status == 24 ||
                    status == 22) &&
                    preference.hasPassportToken() &&
                    !preference.hasWallet() &&
                    !preference.hasMoneyToken()
            -> {
                defaultApi
                        .checkWallet(preference.passportToken!!)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe { viewState.showProgress() }
                        .doOnEach { viewState.hideProgress() }.subscribeObservable(
                        uniqueSubscriptions,
                        {
                            // The test is true both for a null accountNumber (null != false) and
                            // for an empty one; only a non-empty account number leads to
                            // PAY_RESULT.
                            if (it.accountNumber?.isEmpty() != false) {
                                router.navigateTo("CONFIRM_CREATE_WALLET")
                            } else {
                                router.replaceScreen("PAY_RESULT", PayResultParams(status, message))
                            }
                        },
                        {
                            // Errors other than network errors also send the user to wallet
                            // creation rather than to the result screen.
                            if (NetworkErrorChecker.isNetworkError(it)) viewState.showResult() else router.navigateTo("CONFIRM_CREATE_WALLET")
                        }, "checkWallet")

            }
            else ->
                router.replaceScreen("PAY_RESULT", PayResultParams(status, message))
        }
    }

    /**
     * With a passport token the email comes from account info, and an error shows an empty field.
     * Otherwise the stored email, or an empty string, is used.
     */
    private fun obtainEmail() {
        if (preference.hasPassportToken()) {
            viewState.showLoading()
            userInfoApi.getInfo()
                            .map { it.email }
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread()).subscribeObservable(uniqueSubscriptions
                    , viewState::showWalletLogin
                    , {
                viewState.showWalletLogin("")
            }, "obtainEmail")
        } else {
            viewState.showWalletLogin(preference.email ?: "")
        }
    }

    /**
     * If error occured on binding card
     * */
    private fun handleBindCardError(throwable: Throwable) {
        if (NetworkErrorChecker.isNetworkError(throwable)) {
            viewState.showResult()
        } else {
            // The bind failure is tracked only for errors other than network errors.
            YooFinesSDK.trackEvent("fines.request.bind_card.fail")
            showError("3ds fail")
        }
    }

    /**
     * An invalid token clears the stored money token, returns to PAYMENTS_SCREEN and posts
     * LogoutEvent on the default EventBus. Network errors show the result state, and anything else
     * ends as a 33 result.
     */
    private fun handleBindCardTokenError(throwable: Throwable) {
        if (throwable is InvalidTokenException) {
            preference.setMoneyToken(null)
            router.backTo("PAYMENTS_SCREEN")
            org.greenrobot.eventbus.EventBus.getDefault().post(LogoutEvent())
        } else if (NetworkErrorChecker.isNetworkError(throwable)) {
            viewState.showResult()
        } else {
            showError("3ds fail")
        }
    }

    /**
     * Same order of checks as handleBindCardTokenError, but the failure message is the throwable's
     * text instead of 3ds fail.
     */
    private fun handleWalletError(throwable: Throwable) {
        if (throwable is InvalidTokenException) {
            preference.setMoneyToken(null)

            router.backTo("PAYMENTS_SCREEN")
            org.greenrobot.eventbus.EventBus.getDefault().post(LogoutEvent())
        } else
            if (NetworkErrorChecker.isNetworkError(throwable)) {
                viewState.showResult()
            } else {
                onPaySuccess(33, throwable.toString())
            }
    }

    /**
     * Example: PROCESSING with acsUri present but no acsParameters returns false, so
     * handleBankCardPaymentStatus reports a failure.
     */
    private fun isAuthRequired(status: OrderStatus?, hasAcsUri: Boolean, hasAcsParameters: Boolean): Boolean {
        return (status == OrderStatus.AWAITING_PAYER_AUTHENTICATION || status == OrderStatus.PROCESSING) &&
                hasAcsParameters && hasAcsUri
    }

    /**
     * Checks whether the order status counts as paid
     * */
    private fun isPaidStatus(status: OrderStatus?): Boolean {
        // A null status is never paid.
        return status == OrderStatus.AUTHORIZED || status == OrderStatus.DELIVERED
    }

    /**
     * check payment status
     * */
    private fun handleWalletPayment(payment: WalletPayment) {
        // A null status is tracked as fail. It also fails the paid check and ends as 33 with the
        // message "null", because toString on a nullable value yields that text.
        val status = payment.status
        status?.let {
            YooFinesSDK.trackEvent("fines.payments_status." + it)
        } ?: YooFinesSDK.trackEvent("fines.payments_status.fail")

        if (status == OrderStatus.AUTHORIZED || status == OrderStatus.DELIVERED) {
            YooFinesSDK.trackEvent("fines.payment.yooWallet_success")
            onPaySuccess(23, "")
        } else {
            YooFinesSDK.trackEvent("fines.payment.yooWallet_fail")
            onPaySuccess(33, status.toString())
        }
    }

    /**
     * check payment status
     * */
    private fun handleBankCardPaymentStatus(payment: BankCardPayment) {
        // The paid check comes before the auth check, so a paid status never opens card
        // authentication. The result code depends only on whether pendingCard is set, not on which
        // pay method started the payment.
        val hasAcsUri = payment.acsUri != null
        val hasAcsParameters = payment.acsParameters != null
        val status = payment.status

        status?.let { YooFinesSDK.trackEvent("fines.payments_status." + it) }
                ?: YooFinesSDK.trackEvent("fines.payments_status.fail")

        when {
            isPaidStatus(status) -> {
                YooFinesSDK.trackEvent("fines.payment.elsaRo_success")
                if (pendingCard == null) {
                    onPaySuccess(24, "")
                } else {
                    onPaySuccess(22, "")
                }
            }
            isAuthRequired(status, hasAcsUri, hasAcsParameters) -> viewState.showCardPayment(payment)
            else -> {
                YooFinesSDK.trackEvent("fines.payment.elsaRo_fail")
                showError("3ds fail")
            }
        }
    }
}

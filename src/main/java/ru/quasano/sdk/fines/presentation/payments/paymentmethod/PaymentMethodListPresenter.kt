/*
 * Builds the list of ways to pay one fine and routes the user's choice to the matching screen.
 * With a stored money token, it fetches the fine's payment schemes, keeps wallet and bank-card
 * sources, sets the wallet balance from account info and adds locally saved cards. Without a
 * token, it shows only the saved cards. Everything is merged into one flat list of WalletState
 * items for the view. Start-up goes through the EventBus: onFirstViewAttach posts a LogoutEvent
 * that onUpdateToken receives. Deletion takes two calls, markForDeletion then
 * confirmPendingDeletion. Each request is tracked in uniqueSubscriptions under a string tag and
 * observed on the main thread, so view and router calls run there.
 */
package ru.quasano.sdk.fines.presentation.payments.paymentmethod

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import android.os.Handler
import android.os.Looper
import payment.cards2.CardRepository
import ru.quasano.money.client.api.extensions.InvalidTokenException
import com.yandex.money.api.methods.payment.BaseRequestPayment
import com.yandex.money.api.methods.payment.RequestExternalPayment
import com.yandex.money.api.methods.payments.Payment
import com.yandex.money.api.model.CardBrand
import com.yandex.money.api.model.LinkedPhoneState
import com.yandex.money.api.model.Method
import com.yandex.money.api.model.Scheme
import com.yandex.money.api.model.Source
import app.checkout.ErrorLogger
import app.checkout.SdkPreferences
import app.config.LogoutEvent
import app.ui.NetworkErrorChecker
import app.ui.WalletLinkController
import wallet.CardReference
import wallet.WalletState
import java.math.BigDecimal
import migration.MigrationInteractor
import payment.bankcard.BankCardPaymentProcessor
import moxy.InjectViewState
import app.fines.di2.FinesMessageNotifier
import org.greenrobot.eventbus.ThreadMode
import yoo.fines.di.BasePresenter
import app.common2.StringIds
import ru.quasano.sdk.fines.YooFinesSDK
import ru.quasano.sdk.fines.data.network.api.DefaultAPI
import ru.quasano.sdk.fines.data.network.api.PaymentApi
import ru.quasano.sdk.fines.data.network.methods.apiv2.StateChargesGetResponse
import ru.quasano.sdk.fines.domain.IllegalTimeException
import ru.quasano.sdk.fines.domain.unauthpayments.ExternalPaymentRequestParams
import ru.quasano.sdk.fines.presentation.adapters.paymentmethods.PaymentMethod
import ru.quasano.sdk.fines.presentation.common.MoneyTokenDelegate
import ru.quasano.sdk.fines.presentation.payments.BankCardData
import ru.quasano.sdk.fines.presentation.payments.invoice.PaymentInstrumentData
import ru.quasano.sdk.fines.presentation.payments.invoice.SavedCardDataParcelable
import ru.quasano.sdk.fines.presentation.payments.invoice.YandexMoneyData
import ru.quasano.sdk.fines.presentation.payments.payresult.money.PayResultParams
import ru.quasano.sdk.fines.presentation.paymentswithouttoken.bankcard.UnAuthNewBankCardParams
import ru.quasano.sdk.fines.utils.subscribeCompletable
import ru.quasano.sdk.fines.utils.subscribeObservable
import rx.Completable
import rx.Single
import app.fines.view.FinesListView

/**
 * The constructor-injected collaborators are shared by all flows; the two mutable fields below are
 * the presenter's only state between calls.
 */
@InjectViewState
class PaymentMethodListPresenter(
        private val router: FinesMessageNotifier,
        private val fine: StateChargesGetResponse.Item,
        private val preference: SdkPreferences,
        private val paymentApi: PaymentApi,
        private val defaultAPI: DefaultAPI,
        private val moneyApi: BankCardPaymentProcessor,
        private val log: ErrorLogger,
        private val unAuthPaymentsInteractor: CardRepository
) : BasePresenter<FinesListView>() {

    /**
     * Holds the item passed to markForDeletion until confirmPendingDeletion runs, which clears it
     * whatever its type, so a second confirm does nothing.
     */
    private var pendingDeletion: WalletState? = null
    /**
     * Grouped methods from the last successful requestPayments; it stays empty until then, so the
     * open methods reached by a click before that log an error instead of navigating.
     */
    private var paymentMethods: List<PaymentMethod> = listOf()

    /**
     * Callbacks in order: leave to the fines list, accept a new token, show loading, hide
     * progress, show result.
     */
    val moneyTokenDelegate = MoneyTokenDelegate(
            preference,
            defaultAPI,
            uniqueSubscriptions,
            MigrationInteractor { Completable.complete() },
            { openFinesList() },
            {
                // The token is saved and pushed into both API clients before requestPayments, so
                // the new request and later payments carry it.
                preference.setMoneyToken(it)
                paymentApi.setAccessToken(it)
                moneyApi.setAccessToken(it)
                requestPayments()
            },
            { viewState.showLoading() },
            { viewState.hideProgress() },
            { viewState.showResult() }
    )

    /**
     * With a money token, the grouped methods go through aggregatePaymentMethodLists, which loads
     * account info and then the saved cards before anything is shown.
     */
    private fun processPaymentMethods(schemes: List<Scheme>, orderId: String) {
        paymentMethods = PaymentMethod.groupSchemes(schemes, orderId)
        if (preference.hasMoneyToken()) {
            aggregatePaymentMethodLists(paymentMethods)
        } else if (preference.hasMoneyToken()) {
            paymentMethods.firstOrNull(PaymentMethod::isBankCard)?.let {
                router.navigateTo("NEW_BANK_CARD", BankCardData(it, fine, 0))
            }
        }
    }

    /**
     * Error branch of the getAccountInfo request in aggregatePaymentMethodLists.
     */
    private fun processAccountError(throwable: Throwable) {
        if (NetworkErrorChecker.isNetworkError(throwable)) {
            viewState.showResult()
        } else if (throwable is InvalidTokenException) {
            // Clearing the token makes hasMoneyToken false, so the next onUpdateToken takes the
            // no-token path.
            preference.setMoneyToken(null)
            router.showSystemMessage("Необходимо повторно авторизоваться")
            // The chain is finished 500 ms later on the main looper, after the system message has
            // been shown.
            Handler(Looper.getMainLooper()).postDelayed({ router.finishChain() }, 500L)
        } else {
            router.showFailure(StringIds.unexpectedError)
            router.exit()
        }
    }

    /**
     * Shared error path for requestPayments and both unauthorised card flows. An
     * IllegalTimeException shows the empty state. An invalid token starts getMoneyToken only when
     * a passport token exists; otherwise nothing happens.
     */
    private fun processPaymentsError(throwable: Throwable) {
        YooFinesSDK.trackEvent("fines.request.payments.success")
        if (throwable is IllegalTimeException) {
            viewState.showEmptyState()
        } else if (NetworkErrorChecker.isNetworkError(throwable)) {
            viewState.showResult()
        } else if (throwable is InvalidTokenException) {
            if (preference.hasPassportToken()) getMoneyToken()
        } else {
            router.showFailure(StringIds.unexpectedError)
            router.exit()
        }
    }

    /**
     * The passportToken!! dereference relies on the hasPassportToken check made by its only
     * caller.
     */
    private fun getMoneyToken() {
        val requestTag = "checkWallet"
        defaultAPI.checkWallet(preference.passportToken!!)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { viewState.showLoading() }
                .doOnEach { viewState.hideProgress() }
                .subscribeObservable(uniqueSubscriptions, { check ->
                    if (check.accountNumber == null || check.accountNumber.isEmpty()) {
                        // An empty or missing account number goes to wallet linking: the first
                        // callback reopens PAYMENTS_SCREEN and the second picks a screen from the
                        // linked phone state.
                        WalletLinkController(
                                defaultAPI,
                                preference,
                                uniqueSubscriptions,
                                { router.replaceScreen("PAYMENTS_SCREEN", fine) },
                                { linkedPhoneState ->
                                    when (linkedPhoneState) {
                                        LinkedPhoneState.ACTIVE -> {
                                            router.replaceScreen("SHORT_RULES", fine)
                                        }
                                        LinkedPhoneState.NONE -> {
                                            router.replaceScreen("PHONE_CONFIRM", fine)
                                        }
                                        else -> throw IllegalStateException("Unknown LinkedPhoneState")
                                    }
                                },
                                { error -> if (error != null) router.showFailure(error) },
                                { viewState.showLoading() },
                                { viewState.hideProgress() },
                                { viewState.showSuccess() })
                                .notifyAlreadyHasWallet()
                    } else {
                        // An account number is present, so only a money token is needed and the
                        // delegate starts authorisation.
                        moneyTokenDelegate.requestAuthorization(viewState)
                    }
                }, { viewState.showResult() }, requestTag)
    }

    /**
     * moneyToken!! is reached only from processPaymentMethods after its hasMoneyToken check.
     */
    private fun aggregatePaymentMethodLists(paymentMethods: List<PaymentMethod>) {
        val requestTag = "showPaymentMethods"
        defaultAPI.getAccountInfo(preference.moneyToken!!)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { viewState.showLoading() }
                .doOnEach { viewState.hideProgress() }
                .subscribeObservable(uniqueSubscriptions, {
                    // The list passed in is the paymentMethods field, so setting the type-2
                    // method's amount to the balance is also what openYandexMoney later forwards.
                    paymentMethods.firstOrNull { it.type == 2 }?.amount = it.balance
                    addUnAuthPaymentMethods(paymentMethods)
                }, { processAccountError(it) }, requestTag)
    }

    /**
     * Item order: Idle when there are no auth methods, then Balance forced to index 0, then NoCard
     * and wallet-linked cards, then saved cards, then one CardsState last. Example: a wallet
     * method, one type-3 method with two cards and saved cards with fragments 1111, 1111 and 2222
     * give Balance, two CardOperation items and two saved cards. Then comes CardsState(false),
     * assuming neither saved fragment matches a linked card.
     */
    private fun showCombinedPaymentMethods(
            authPaymentMethods: List<PaymentMethod>,
            savedCardPaymentMethods: List<WalletState.CardSelected>) {
        val items = mutableListOf<WalletState>()
        val isAuthPaymentMethodsEmpty = authPaymentMethods.isEmpty()
        val isSavedCardPaymentMethodsEmpty = savedCardPaymentMethods.isEmpty()

        // The no-token path passes an empty list, so Idle is the first item and clicking it starts
        // authorisation.
        if (isAuthPaymentMethodsEmpty) {
            items.add(WalletState.Idle)
        }
        authPaymentMethods.forEach { paymentMethod ->
            when {
                paymentMethod.type == 2 -> {
                    // Requires a non-null schemes list holding a scheme with source and method
                    // both WALLET; first throws when none matches.
                    val wallet = paymentMethod.schemes!!.first {
                        it.source == Source.WALLET && it.method == Method.WALLET
                    }
                    // Example: balance 500 against a charge of 300 gives true; a balance of 200
                    // gives false.
                    val isBigThanSum = paymentMethod.amount >= wallet.charge.amount
                    items.add(0, WalletState.Balance(paymentMethod.amount, isBigThanSum))
                }
                paymentMethod.type == 3 -> {
                    val newItems = createSavedCardItems(paymentMethod)

                    if (newItems.isNotEmpty()) {
                        // NoCard is inserted only when the SDK is not enabled and at least one
                        // linked card was found.
                        if (!YooFinesSDK.isEnabled()) items.add(WalletState.NoCard)
                        items.addAll(newItems)
                    }
                }
                else -> {
                }
            }
        }

        // Drops saved cards whose pan fragment was already seen and keeps the first occurrence, so
        // a list 1111, 1111, 2222 becomes 1111, 2222.
        val filteredSavedCardPaymentMethods = mutableListOf<WalletState.CardSelected>().apply {
            val cardNumbers = HashSet<String>(savedCardPaymentMethods.size)
            for (item in savedCardPaymentMethods) {
                if (cardNumbers.add(item.card.panFragment)) add(item)
            }
        }

        // A saved card is shown only if no wallet-linked card in items matches it under
        // WalletState.isSameCard. Items that are not CardOperation pass a null number to that
        // check.
        val uniqueCardItems = mutableListOf<WalletState.CardSelected>().apply {
            for (cardSelected in filteredSavedCardPaymentMethods) {
                val unique = items.none {
                    WalletState.isSameCard(
                            (it as? WalletState.CardOperation)?.cardNumber,
                            cardSelected.card.panFragment
                    )
                }
                if (unique) {
                    add(cardSelected)
                }
            }
        }

        items.addAll(uniqueCardItems)
        // The flag comes from the unfiltered saved list, so it stays false even when deduplication
        // or the linked-card check removed every saved card.
        items.add(WalletState.CardsState(isSavedCardPaymentMethodsEmpty))

        viewState.showItems(items)
    }

    /**
     * Success calls onUpdateToken directly instead of posting an event, so the list reloads
     * through the same path as start-up.
     */
    private fun deleteSavedPaymentMethod(methodToDelete: WalletState.CardSelected) {
        val requestTag = "requestUnAuthFines"

        unAuthPaymentsInteractor.removeCard(methodToDelete.card)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { viewState.showLoading() }
                .doOnUnsubscribe { viewState.hideProgress() }
                .subscribeCompletable(uniqueSubscriptions, {
                    // Reload the payment methods after the card is removed
                    onUpdateToken(LogoutEvent())
                }, requestTag, {
                    router.showFailure(StringIds.deleteCardError)
                })
    }

    /**
     * CardReference stores the scheme's index and the card's index among the filtered instruments
     * only. Example: instruments wallet, card, card give the two cards indices 0 and 1.
     */
    private fun createSavedCardItems(paymentMethod: PaymentMethod): List<WalletState> =
            paymentMethod.schemes.orEmpty().mapIndexed { indexScheme, scheme ->
                scheme.instruments.orEmpty()
                        .filter { it.source == Source.WALLET && it.method == Method.BANK_CARD }
                        .mapIndexed { index, instrument ->
                            val cardReference = CardReference(indexScheme, index)
                            createCardPaymentMethod(
                                    instrument.cardType,
                                    instrument.panFragment,
                                    cardReference
                            )
                        }
            }.flatten()

    /**
     * Each brand maps to a different CardOperation subtype: VISA, MASTER_CARD, MIR, then every
     * other brand. All four are handled alike by onPaymentMethodClick and the saved-card check.
     */
    private fun createCardPaymentMethod(
            type: CardBrand,
            cardNumber: String,
            reference: CardReference): WalletState = when (type) {
        CardBrand.VISA -> WalletState.CardOperation.Pending(cardNumber, reference)
        CardBrand.MASTER_CARD -> WalletState.CardOperation.Success(cardNumber, reference)
        CardBrand.MIR -> WalletState.CardOperation.Failure(cardNumber, reference)
        else -> WalletState.CardOperation.Cancelled(cardNumber, reference)
    }

    /**
     * The reference's instrument index is passed before its scheme index, together with the first
     * type-3 method.
     */
    private fun openSavedBankCard(cardReference: CardReference) {
        with(paymentMethods.firstOrNull { it.type == 3 }) {
            if (this != null) {
                router.navigateTo(
                        "SAVED_BANK_CARD",
                        PaymentInstrumentData(
                                cardReference.instrumentIndex,
                                cardReference.schemeIndex,
                                this,
                                0,
                                fine
                        ))
            } else {
                log.error("Can't find bank-card payment method")
            }
        }
    }

    /**
     * Logs instead of navigating when no grouped method is a bank card.
     */
    private fun openNewBankCard() {
        paymentMethods.firstOrNull(PaymentMethod::isBankCard)?.let {
            router.navigateTo("NEW_BANK_CARD", BankCardData(it, fine, 0))
        } ?: log.error("Can't find new-card payment method")
    }

    /**
     * With a token the payments screen is reopened; without one the delegate asks for
     * authorisation, and its token callback then calls requestPayments.
     */
    private fun onWalletClick() {
        YooFinesSDK.trackEvent("fines.wallet_click")
        if (preference.hasMoneyToken()) {
            router.replaceScreen("PAYMENTS_SCREEN", fine)
        } else {
            moneyTokenDelegate.requestAuthorization(viewState)
        }
    }

    private fun openYandexMoney() {
        with(paymentMethods.firstOrNull { it.type == 2 }) {
            if (this != null) {
                router.navigateTo("YANDEX_MONEY", YandexMoneyData(this, 0, fine))
            } else {
                log.error("Can't find wallet payment method")
            }
        }
    }

    /**
     * Used as the delegate's first callback: it exits, returns to FINES_LIST, then shows the
     * message there.
     */
    private fun openFinesList() {
        router.exit()
        router.backTo("FINES_LIST")
        router.showFailure(StringIds.finesListMessage)
    }

    /**
     * The service fee falls back to zero when fees or service is null. A non-SUCCESS response
     * reaches fail with null and opens PAY_RESULT with a fixed code and text.
     */
    private fun onNewUnAuthCardPay() {
        YooFinesSDK.trackEvent("fines.bank_card_click")
        requestUnAuthFines(
                { payment ->
                    router.navigateTo("UN_AUTH_NEW_BANK_CARD", UnAuthNewBankCardParams(
                            fine,
                            payment.fees?.service ?: BigDecimal.ZERO
                    ))
                },
                {
                    if (it != null) processPaymentsError(it)
                    else {
                        router.navigateTo("PAY_RESULT", PayResultParams(
                                33,
                                "unknown error"
                        ))
                    }
                }
        )
    }

    /**
     * Same request as onNewUnAuthCardPay, but the INVOICE screen gets the chosen card's
     * moneySourceToken.
     */
    private fun onSavedBankCardClick(variant: WalletState.CardSelected) {
        requestUnAuthFines(
                { payment ->
                    router.navigateTo("INVOICE", SavedCardDataParcelable(
                                    variant.card.moneySourceToken,
                                    fine,
                                    payment.fees?.service ?: BigDecimal.ZERO
                            ))
                },
                {
                    if (it != null) processPaymentsError(it)
                    else {
                        router.navigateTo("PAY_RESULT", PayResultParams(
                                33,
                                "unknown error"
                        ))
                    }
                }
        )
    }

    /**
     * Only Status.SUCCESS calls success; any other status calls fail with null, while stream
     * errors call fail with the throwable.
     */
    private fun requestUnAuthFines(
            success: (payment: RequestExternalPayment) -> Unit,
            fail: (throwable: Throwable?) -> Unit
    ) {
        // The cast throws if netSum is missing or not a String, and BigDecimal throws on
        // non-numeric text; "1500.00" becomes 1500.00.
        val uin = fine.paymentParams["netSum"] as String
        val params = ExternalPaymentRequestParams(
                fine.supplierBillId,
                BigDecimal(uin),
                YooFinesSDK.getAuthConfig().patternId,
                fine.paymentParams
        )
        val requestTag = "requestUnAuthFines"

        unAuthPaymentsInteractor.requestExternalPayment(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeObservable(uniqueSubscriptions, { payment ->
                    if (payment.status == BaseRequestPayment.Status.SUCCESS) {
                        success.invoke(payment)
                    } else {
                        fail.invoke(null)
                    }
                }, fail, requestTag)
    }

    /**
     * filterPaymentMethods already errors when orderId is null or schemes are empty, so such
     * responses reach processPaymentsError as a RuntimeException.
     */
    fun requestPayments() {
        val requestTag = "requestPayments"

        paymentApi.makePayment(fine)
                .flatMap(::filterPaymentMethods)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { viewState.showLoading() }
                .doOnEach { viewState.hideProgress() }
                .subscribeObservable(uniqueSubscriptions, { payment ->
                    if (payment.orderId != null && payment.schemes.isNotEmpty()) {
                        YooFinesSDK.trackEvent("fines.request.payments.success")
                        processPaymentMethods(payment.schemes, payment.orderId!!)
                    } else {
                        YooFinesSDK.trackEvent("fines.request.payments.success")
                    }
                }, { processPaymentsError(it) }, requestTag)
    }

    /**
     * Keeps schemes whose source is WALLET or BANK_CARD, so wallet, another source and bank card
     * give two schemes. The rebuilt Payment carries only schemes, orderId and status.
     */
    private fun filterPaymentMethods(payment: Payment): Single<Payment> =
            Single.fromCallable {
                if (payment.orderId == null || payment.schemes.isEmpty()) {
                    throw RuntimeException("schemes empty")
                } else {
                    val schemes = mutableListOf<Scheme>()
                    for (scheme in payment.schemes) {
                        val source = scheme.source
                        if (source == Source.WALLET || source == Source.BANK_CARD) {
                            schemes.add(scheme)
                        }
                    }
                    Payment.Builder()
                            .setSchemes(schemes)
                            .setOrderId(payment.orderId)
                            .setStatus(payment.status)
                            .create() as Payment
                }
            }

    /**
     * On failure the list is still shown with no saved cards, so the view always receives items;
     * progress is hidden after either outcome.
     */
    private fun addUnAuthPaymentMethods(paymentMethods: List<PaymentMethod>) {
        unAuthPaymentsInteractor.getCards()
                .map { savedCards -> savedCards.map { WalletState.CardSelected(it) } }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { viewState.showLoading() }
                .doAfterTerminate { viewState.hideProgress() }
                .subscribeObservable(uniqueSubscriptions, { savedCardPaymentMethods ->
                    showCombinedPaymentMethods(paymentMethods, savedCardPaymentMethods)
                }, {
                    log.error("Can't load saved cards")
                    showCombinedPaymentMethods(paymentMethods, listOf())
                }, "getSavedCards")
    }

    /**
     * Wallet-based items clear the money token and post LogoutEvent. onUpdateToken then takes the
     * no-token path and shows only saved cards. A CardSelected removes that card, and other types
     * only clear the pending item.
     */
    fun confirmPendingDeletion() {
        when (pendingDeletion) {
            is WalletState.Balance,
            is WalletState.Loaded,
            is WalletState.CardOperation -> {
                preference.setMoneyToken(null)
                org.greenrobot.eventbus.EventBus.getDefault().post(LogoutEvent())
            }
            is WalletState.CardSelected -> deleteSavedPaymentMethod(pendingDeletion as WalletState.CardSelected)
            is WalletState.CardsState -> {
            }
            else -> {
            }
        }
        pendingDeletion = null
    }

    /**
     * Unregisters from the EventBus registered in onFirstViewAttach before the base class tears
     * down.
     */
    override fun onDestroy() {
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this)

        super.onDestroy()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        if (preference.hasMoneyToken()) {
            YooFinesSDK.trackEvent("fines.screen.payment_method_list")
        } else {
            YooFinesSDK.trackEvent("fines.screen.payment_without_token")
        }
        // Registration must come before the post below, or onUpdateToken would not receive the
        // initial event.
        org.greenrobot.eventbus.EventBus.getDefault().register(this)

        // Initial start
        org.greenrobot.eventbus.EventBus.getDefault().post(LogoutEvent())
    }

    @org.greenrobot.eventbus.Subscribe(
            threadMode = ThreadMode.MAIN
    )
    /**
     * Runs on the main thread for every LogoutEvent, including the one posted at start, after
     * clearing the token and after a card removal. It reloads the whole list either way.
     */
    fun onUpdateToken(event: LogoutEvent) {
        if (preference.hasMoneyToken()) {
            paymentApi.setAccessToken(preference.moneyToken!!)
            requestPayments()
        } else {
            addUnAuthPaymentMethods(listOf())
        }
    }

    /**
     * Only records the item; nothing is removed until confirmPendingDeletion.
     */
    fun markForDeletion(methodToDelete: WalletState) {
        pendingDeletion = methodToDelete
        viewState.showLoading()
    }

    /**
     * Routes each item type to its flow: wallet authorisation, wallet payment, new card, linked
     * card, saved card, or a new card without a token.
     */
    fun onPaymentMethodClick(item: WalletState) {
        when (item) {
            is WalletState.Idle -> onWalletClick()
            is WalletState.Balance -> openYandexMoney()
            is WalletState.Loaded -> openNewBankCard()
            // NoCard is matched by equality rather than type and ignores the click.
            WalletState.NoCard -> return
            is WalletState.CardOperation -> openSavedBankCard(item.reference)
            is WalletState.CardSelected -> onSavedBankCardClick(item)
            is WalletState.CardsState -> onNewUnAuthCardPay()
        }
    }
}

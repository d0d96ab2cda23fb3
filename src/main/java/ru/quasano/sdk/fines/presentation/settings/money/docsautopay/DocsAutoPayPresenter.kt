/*
 * Lets the user pick documents and enable auto payment for them, then reports failures to
 * analytics when the screen closes. When the view first attaches, subscriptions are loaded grouped
 * by type, and driver license and registration certificate ones are preselected. Check toggles
 * update a shared selection set that the view redraws from. Submitting snapshots the selection
 * size and sends one rename request per selected subscription. The counters filled along the way
 * are compared in onDestroy to decide how many fail events to send.
 */
package ru.quasano.sdk.fines.presentation.settings.money.docsautopay

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import autopayment.AutoPaymentApi
import app.fines.di.Document
import app.fines.di.SubscriptionsView
import moxy.InjectViewState
import app.fines.di2.FinesMessageNotifier
import app.ui.isNetworkError
import app.checkout.SdkPreferences
import yoo.fines.di.BasePresenter
import app.common2.StringIds
import ru.quasano.sdk.fines.MetricaEvents
import ru.quasano.sdk.fines.YooFinesSDK
import ru.quasano.sdk.fines.domain.autopayment.AutoPaymentException
import ru.quasano.sdk.fines.domain.autopayment.Rule
import ru.quasano.sdk.fines.domain.subscription.SubscriptionInteractor
import ru.quasano.sdk.fines.domain.subscription.model.Subscription
import ru.quasano.sdk.fines.utils.ioToMainSingle
import ru.quasano.sdk.fines.utils.subscribeCompletable
import ru.quasano.sdk.fines.utils.subscribeSingle
import rx.Observable
import fines.factories.SubscriptionsSource

/**
 * Every callback here runs on the main thread, so the counters and collections below are read
 * there; attemptCount is the one exception, since it is incremented inside the stream on the io
 * scheduler.
 */
@InjectViewState
class DocsAutoPayPresenter(
    private val docsInteractor: SubscriptionInteractor,
    private val interactor: SubscriptionsSource,
    private val router: FinesMessageNotifier,
    private val autoPaymentRepository: AutoPaymentApi,
    private val preference: SdkPreferences
) : BasePresenter<SubscriptionsView>() {

    /**
     * Number of selected subscriptions with a non-null reference that reached the request stage;
     * onEnableAutoPayment resets it before each submit.
     */
    private var attemptCount = 0
    /**
     * Size of the preselection right after loading, used only by onDestroy as the expected number
     * of attempts.
     */
    private var docCount = 0
    /**
     * Snapshot of the selection size at submit time, including subscriptions without a reference.
     */
    private var selectedCount = 0
    private var fromSdk = false

    /**
     * Kept so that check toggles can redraw the full list without reloading.
     */
    private var subscriptionsByType: Map<Subscription.Type, List<Subscription>> = emptyMap()
    private val selectedSubscriptions = mutableSetOf<Subscription>()

    /**
     * If the token, the name or the selection is missing, the screen just exits. Otherwise the
     * requests are merged by flatMapCompletable, so the first error ends the whole chain.
     */
    private fun enableAutoPayment(it: Set<Subscription>) {
        if (preference.moneyToken != null && preference.getAutoPaymentName() != null && it.isNotEmpty()) {
            val moneyToken = preference.moneyToken!!
            val username = preference.getAutoPaymentName()!!
            // Holds the subscription whose request was started last; the error handler shows its
            // details.
            var element: Subscription? = null
            Observable.from(it)
                .filter { subscription -> subscription.reference != null }
                .doOnNext {
                    attemptCount++
                }
                .flatMapCompletable {
                    element = it
                    autoPaymentRepository.renameAutoPayment(moneyToken, it.reference!!, username)
                }
                .toCompletable()
                .doOnCompleted {
                    // Runs only after every rename request has completed, before the main-thread
                    // success handler.
                    preference.setNeedShowAlertInformer(true)
                    docsInteractor.notifyUpdated()
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeCompletable(uniqueSubscriptions, {
                    router.exit()
                    viewState.showProgress()
                    if (fromSdk) {
                        router.showInfo(StringIds.autoPaymentEnabled)
                    } else {
                        YooFinesSDK.showInfoToast()
                    }
                    preference.setAutoPaymentCount(3)
                }, "enableAutoPayment") {
                    viewState.showProgress()
                    when {
                        it.isNetworkError() -> {
                            // Clearing the tag makes onDestroy fall back to the ERROR reason when
                            // no attempt was counted.
                            YooFinesSDK.appVersionTag = null
                            router.showFailure(StringIds.networkError)
                        }
                        // Ignored here, yet the code still falls through to showing the details of
                        // element.
                        it is AutoPaymentException.IllegalHeaders -> Unit
                        it is AutoPaymentException.RuleViolation -> {
                            if (it.rule == Rule.AutoPaymentAlreadyEnabled) {
                                // Counts as success only if every attempt was already emitted,
                                // e.g. 2 selected, both with references, and attemptCount is 2. If
                                // 1 of 3 lacks a reference, attemptCount stays at most 2 and this
                                // never matches.
                                if (attemptCount == selectedCount) {
                                    router.exit()
                                    if (fromSdk) {
                                        router.showInfo(StringIds.autoPaymentEnabled)
                                    } else {
                                        YooFinesSDK.showInfoToast()
                                    }
                                    preference.setAutoPaymentCount(3)
                                }
                                return@subscribeCompletable
                            } else {
                                router.showFailure(StringIds.autoPaymentEnableError)
                            }
                        }
                        else -> router.showFailure(StringIds.autoPaymentEnableError)
                    }
                    element?.let { e -> viewState.showSubscriptionDetails(e) }
                }
        } else {
            router.exit()
        }
    }

    /**
     * Runs once per presenter, from onFirstViewAttach.
     */
    private fun loadSubscriptions() {
        interactor.getSubscriptions()
            .ioToMainSingle()
            .subscribeSingle(
                uniqueSubscriptions,
                {
                    YooFinesSDK.appVersionTag = MetricaEvents.AUTO_PAYMENT_FAIL.DOCS.value
                    subscriptionsByType = it
                    // The view is drawn before the preselected documents are added to the set.
                    viewState.showDocuments(it, selectedSubscriptions)
                    selectedSubscriptions.addAll(it[Subscription.Type.DRIVER_LICENSE] ?: listOf())
                    selectedSubscriptions.addAll(it[Subscription.Type.REGISTRATION_CERT] ?: listOf())
                    // The set ignores duplicates, so docCount counts distinct subscriptions.
                    docCount = selectedSubscriptions.size
                },
                "getSubscriptionsForAutoPay",
                {
                    YooFinesSDK.appVersionTag = MetricaEvents.AUTO_PAYMENT_FAIL.ERROR.value
                    it.printStackTrace()
                    if (it.isNetworkError()) {
                        router.showFailure(StringIds.connectionError)
                    } else {
                        router.showFailure(StringIds.documentsLoadError)
                    }
                }
            )
    }

    /**
     * Re-adding a checked document or removing an absent one changes nothing, but the view is
     * still redrawn.
     */
    fun setDocumentChecked(document: Document, isChecked: Boolean) {
        if (isChecked) {
            selectedSubscriptions.add(document.subscription)
        } else {
            selectedSubscriptions.remove(document.subscription)
        }
        viewState.setSubmitEnabled(selectedSubscriptions.isNotEmpty())
        viewState.showDocuments(subscriptionsByType, selectedSubscriptions)
    }

    fun onEnableAutoPayment() {
        viewState.hideProgress()
        attemptCount = 0
        selectedCount = selectedSubscriptions.size
        enableAutoPayment(selectedSubscriptions)
    }

    fun setFromSdk(fromSdk: Boolean) {
        this.fromSdk = fromSdk
    }

    fun onCancelClicked() {
        viewState.showLoading()
    }

    /**
     * Sends nothing when the attempts match the loaded document count.
     */
    override fun onDestroy() {
        if (attemptCount != docCount) {
            if (attemptCount > 0) {
                val metricaEvent = MetricaEvents.AUTO_PAYMENT_FAIL.DOCS.value
                YooFinesSDK.appVersionTag = metricaEvent
                // For example, docCount 3 and attemptCount 1 give 2 events; if attemptCount
                // exceeds docCount, the range is empty and no event is sent.
                for (i in 0 until (docCount - attemptCount)) {
                    YooFinesSDK.trackEventWithParams("fines.autopaymentEnable.fail", mapOf("reason" to YooFinesSDK.appVersionTag))
                }
            } else if (YooFinesSDK.appVersionTag != null) {
                YooFinesSDK.trackEventWithParams("fines.autopaymentEnable.fail", mapOf("reason" to YooFinesSDK.appVersionTag))
            } else {
                YooFinesSDK.trackEventWithParams("fines.autopaymentEnable.fail", mapOf("reason" to MetricaEvents.AUTO_PAYMENT_FAIL.ERROR.value))
            }
        }
        super.onDestroy()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadSubscriptions()
    }

    /**
     * Any text is shown as a failure through the router.
     */
    fun showMessage(message: String) {
        router.showFailure(message)
    }
}

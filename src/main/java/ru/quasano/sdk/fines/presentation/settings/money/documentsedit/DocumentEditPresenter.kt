/*
 * Runs the screen for editing one saved document subscription: saving a new title or number,
 * removing the subscription, and turning auto-payment on or off. onSaveClick picks a path from the
 * stored passport and money tokens and the checkbox. updateSubscription writes the edited
 * subscription through the interactor and may then call changeAutoPaymentState, which finds the
 * stored entry by number and enables or disables its auto-payment. The state, subscriptionRemoved
 * and enableFailed fields are shared across these asynchronous callbacks. The presenter registers
 * with the default EventBus when it is built and unregisters in onDestroy, which also reports a
 * failed enable.
 */
package ru.quasano.sdk.fines.presentation.settings.money.documentsedit

import android.text.TextUtils
import android.util.Log

import autopayment.AutoPaymentApi

import yoo.fines.di.BasePresenter

import com.yandex.money.api.model.LinkedPhoneState

import app.checkout.ContextStringProvider
import app.checkout.SdkPreferences
import common.formatDocumentNumber

import fines.network.interceptor.NetworkState

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import app.config.UiDefaults

import migration.MigrationInteractor

import moxy.InjectViewState

import app.fines.di2.FinesMessageNotifier

import app.common2.StringIds

import ru.quasano.sdk.fines.MetricaEvents
import ru.quasano.sdk.fines.YooFinesSDK
import ru.quasano.sdk.fines.data.network.api.DefaultAPI
import ru.quasano.sdk.fines.domain.autopayment.AutoPaymentException
import ru.quasano.sdk.fines.domain.autopayment.Rule
import ru.quasano.sdk.fines.domain.subscription.DuplicateDocumentException
import ru.quasano.sdk.fines.domain.subscription.SubscriptionInteractor
import ru.quasano.sdk.fines.domain.subscription.model.AddSubscriptionError
import ru.quasano.sdk.fines.domain.subscription.model.Subscription
import ru.quasano.sdk.fines.presentation.common.MoneyTokenDelegate
import ru.quasano.sdk.fines.utils.applyProgressSingle
import ru.quasano.sdk.fines.utils.ioToMainCompletable
import ru.quasano.sdk.fines.utils.ioToMainObservable
import ru.quasano.sdk.fines.utils.ioToMainSingle
import ru.quasano.sdk.fines.utils.subscribeCompletable
import ru.quasano.sdk.fines.utils.subscribeObservable
import ru.quasano.sdk.fines.utils.subscribeSingle

import rx.Completable

import app.validation2.WhitelistChecker

import app.fines.ui.BrariVex

import app.ui.WalletLinkController

@InjectViewState
class DocumentEditPresenter(
    private val interactor: SubscriptionInteractor,
    private val resourceProvider: ContextStringProvider,
    private val router: FinesMessageNotifier,
    private val networkState: NetworkState,
    private val preference: SdkPreferences,
    private val autoPaymentRepository: AutoPaymentApi,
    defaultAPI: DefaultAPI,
    migrationInteractor: MigrationInteractor
) :
    BasePresenter<BrariVex>() {

    /**
     * Busy guard. startRemoving and updateSubscription return early unless it is FREE, and every
     * error callback in this class sets it back to FREE.
     */
    var state: State = State.FREE
    /**
     * Set only when a write fails with AddSubscriptionError and never cleared here. After that,
     * createOrUpdateSubscription adds the subscription instead of replacing it, and onBackPressed
     * reports the document as removed.
     */
    private var subscriptionRemoved = false
    /**
     * Set by any error from the enable request. onDestroy reads it to send one failure event per
     * presenter.
     */
    private var enableFailed = false

    /**
     * Lazy, so it is built on first use, which here is only the branch of onSaveClick where
     * YooFinesSDK has no tokenListener. Its lambdas read viewState and moneyTokenDelegate only
     * when they run, so declaring the delegate below this is harmless.
     */
    private val walletCreator by lazy {
        WalletLinkController(
            defaultAPI,
            preference,
            uniqueSubscriptions,
            { moneyTokenDelegate.requestAuthorization(viewState) },
            {
                // An ACTIVE linked phone opens "SHORT_RULES", NONE opens "PHONE_CONFIRM", and any
                // other state throws.
                when (it) {
                    LinkedPhoneState.ACTIVE -> router.navigateTo("SHORT_RULES", null)
                    LinkedPhoneState.NONE -> router.navigateTo("PHONE_CONFIRM", null)
                    else -> throw IllegalStateException("Unknown LinkedPhoneState")
                }
            },
            { result -> result?.let { router.showFailure(it) } },
            { viewState.hideProgress() },
            { viewState.showProgress() },
            { viewState.showSuccess() }
        )
    }

    /**
     * Shares uniqueSubscriptions with the presenter. Its callbacks send token errors, the retry of
     * the save click, progress and results back to the view.
     */
    val moneyTokenDelegate = MoneyTokenDelegate(
        preference,
        defaultAPI,
        uniqueSubscriptions,
        migrationInteractor,
        { viewState.showGetTokenError() },
        { viewState.repeatSaveClick() },
        { viewState.hideProgress() },
        { viewState.showProgress() },
        { viewState.showResult() }
    )

    init {
        // Registration happens at construction so onEvent sees UiDefaults events for the
        // presenter's whole life. The matching unregister in onDestroy releases the default bus's
        // reference to this presenter.
        EventBus.getDefault().register(this)
    }

    /**
     * Reads the subscription list once and acts on the first entry whose number equals number; the
     * break stops after that match. If no entry matches, nothing further runs. onlyAutoPayment is
     * passed through and only chooses which messages and error handling apply.
     */
    private fun changeAutoPaymentState(number: String, enable: Boolean, onlyAutoPayment: Boolean) {
        interactor.subscriptions.ioToMainSingle().subscribeSingle(
            uniqueSubscriptions,
            onNext = { list ->
                for (s in list) {
                    if (s.number == number) {
                        if (enable) {
                            enableAutoPayment(s, onlyAutoPayment)
                        } else {
                            disableAutoPayment(s, onlyAutoPayment)
                        }
                        break
                    }
                }
            },
            onError = { throwable ->
                viewState.showProgress()
                state = State.FREE
                if (isNetworkError(throwable)) {
                    // A failure to read the list shows the generic enable error even when
                    // disabling, and shows nothing for IllegalHeaders.
                    router.showFailure(StringIds.errorNoNetwork)
                } else if (throwable !is AutoPaymentException.IllegalHeaders) {
                    router.showFailure(StringIds.errorAutoPaymentEnable)
                }
            }, tag = "getSubscriptions"
        )
    }

    private fun disableAutoPayment(subscription: Subscription, onlyAutoPayment: Boolean) {
        // The money token and reference are force-unwrapped, so a null in either throws
        // NullPointerException before any request is built.
        autoPaymentRepository.deletePayment(
                preference.moneyToken!!,
                subscription.reference!!,
            ).doOnCompleted {
                // This is attached upstream of ioToMainCompletable, so it runs before the success
                // callback but not on error.
                interactor.notifyUpdated()
            }.ioToMainCompletable().subscribeCompletable(
            uniqueSubscriptions,
            {
                viewState.showProgress()
                state = State.FREE
                router.exit()
                // The success and already-disabled paths both set the informer counter to 3.
                preference.autoPayInformerCount = 3
                if (onlyAutoPayment) {
                    router.showInfo(StringIds.autoPaymentDisabled)
                } else {
                    router.showInfo(StringIds.subscriptionUpdated)
                }
            },
            tag = "disableAutoPayment",
            onError = { throwable ->
                viewState.showProgress()
                state = State.FREE
                if (isNetworkError(throwable)) {
                    router.showFailure(StringIds.errorNoNetwork)
                } else if (throwable !is AutoPaymentException.IllegalHeaders) {
                    // A rule violation saying auto-payment is already off counts as success. It
                    // gives the same exit and message as success and calls notifyUpdated itself,
                    // because doOnCompleted is skipped on error.
                    if (throwable is AutoPaymentException.RuleViolation && throwable.rule == Rule.AutoPaymentAlreadyDisabled) {
                        router.exit()
                        if (onlyAutoPayment) {
                            router.showInfo(StringIds.autoPaymentDisabled)
                        } else {
                            router.showInfo(StringIds.subscriptionUpdated)
                        }
                        preference.autoPayInformerCount = 3
                        interactor.notifyUpdated()
                    } else {
                        // When only the checkbox changed, the screen stays open and the box is
                        // re-checked, since the payment is still active. Otherwise the document
                        // edit was already saved, so the screen closes with a message that depends
                        // on the document type.
                        if (onlyAutoPayment) {
                            viewState.setCheckboxChecked(true)
                            router.showFailure(StringIds.errorAutoPaymentDisable)
                        } else {
                            router.exit()
                            if (subscription.type == Subscription.Type.DRIVER_LICENSE) {
                                router.showFailure(StringIds.errorAutoPaymentDisableDriverLicense)
                            } else {
                                router.showFailure(StringIds.errorAutoPaymentDisableRegistrationCert)
                            }
                        }
                    }
                }
            }
        )
    }

    private fun enableAutoPayment(subscription: Subscription, onlyAutoPayment: Boolean) {
        // Enabling renames the auto-payment using the token, the reference and the stored
        // autoPaymentName. All three are force-unwrapped.
        autoPaymentRepository.renameAutoPayment(
                preference.moneyToken!!,
                subscription.reference!!,
                preference.autoPaymentName!!,
            ).doOnCompleted {
                // Runs only on success and flags the alert informer for display.
                preference.isNeedShowAlertInformer = true
                interactor.notifyUpdated()
            }.ioToMainCompletable().subscribeCompletable(
            uniqueSubscriptions,
            {
                viewState.showProgress()
                state = State.FREE
                router.exit()
                if (onlyAutoPayment) {
                    router.showInfo(StringIds.autoPaymentEnabled)
                } else {
                    router.showInfo(StringIds.subscriptionUpdated)
                }
                preference.autoPayInformerCount = 3
            },
            tag = "enableAutoPayment",
            onError = {
                enableFailed = true
                viewState.showProgress()
                state = State.FREE
                when {
                    isNetworkError(it) -> {
                        // Clearing the tag makes onDestroy report the default failure reason
                        // instead of a stale tag.
                        YooFinesSDK.appVersionTag = null
                        router.showFailure(StringIds.errorNoNetwork)
                    }
                    it !is AutoPaymentException.IllegalHeaders -> {
                        // Already-enabled counts as success, but it always shows the
                        // autoPaymentEnabled message, even when the title or number also changed.
                        if (it is AutoPaymentException.RuleViolation && it.rule == Rule.AutoPaymentAlreadyEnabled) {
                            router.exit()
                            router.showInfo(StringIds.autoPaymentEnabled)
                            interactor.notifyUpdated()
                            preference.autoPayInformerCount = 3
                        } else {
                            if (onlyAutoPayment) {
                                // The box is unchecked again because the enable did not take
                                // effect.
                                viewState.setCheckboxChecked(false)
                                router.showFailure(StringIds.errorAutoPaymentEnable)
                            } else {
                                router.exit()
                                if (subscription.type == Subscription.Type.DRIVER_LICENSE) {
                                    router.showFailure(StringIds.errorAutoPaymentEnableDriverLicense)
                                } else {
                                    router.showFailure(StringIds.errorAutoPaymentEnableRegistrationCert)
                                }
                            }
                        }
                    }
                }
            }
        )
    }

    /**
     * A null-free title that is blank or only whitespace is replaced by the type's default title
     * built around the formatted number. Any other title is trimmed: "  My car " becomes "My car".
     */
    private fun buildDocumentTitle(title: String, addDriverDocs: Boolean, number: String): String {
        return when {
            TextUtils.isEmpty(title) || TextUtils.isEmpty(title.trim()) -> {
                if (addDriverDocs) {
                    resourceProvider.getFormattedString(
                        StringIds.driverLicenseDefaultTitle,
                        number.formatDocumentNumber()
                    )
                } else {
                    resourceProvider.getFormattedString(
                        StringIds.registrationCertDefaultTitle,
                        number.formatDocumentNumber()
                    )
                }
            }
            else -> {
                title.trim()
            }
        }
    }

    /**
     * Adds when an earlier write failed with AddSubscriptionError; otherwise replaces the old
     * entry with the edited one.
     */
    private fun createOrUpdateSubscription(oldSubscription: Subscription, subscription: Subscription): Completable {
        return when (subscriptionRemoved) {
            true -> interactor.addSubscription(subscription)
            false -> interactor.replaceSubscription(oldSubscription, subscription)
        }
    }

    fun updateSaveButtonState(
        subscription: Subscription,
        document: String,
        title: String,
        autoPayChecked: Boolean
    ) {
        // Enabled only when the number has exactly 10 characters, some field differs from the
        // stored subscription, and WhitelistChecker.isAllowed(document) returns false. The title
        // is compared untrimmed, so typing a trailing space counts as a change.
        viewState.setSubmitEnabled(
            document.length == 10 && (
                subscription.number != document ||
                    subscription.title != title || subscription.autoPaymentEnabled != autoPayChecked
                ) &&
                !WhitelistChecker.isAllowed(document)
        )
    }

    fun onBackPressed() {
        Log.d("Subscription", "back handle subscriptionRemoved: $subscriptionRemoved")
        when {
            // After a failed add, leaving refreshes the list and reports the removal instead of
            // staying on the screen.
            subscriptionRemoved -> {
                interactor.notifyUpdated()
                router.exit()
                router.showFailure(StringIds.errorSubscriptionRemoved)
            }
            else -> {
                // A missing network only shows a message. Whether the screen closes depends only
                // on the next check.
                if (!networkState.isAvailable) {
                    router.showFailure(StringIds.errorNoNetwork)
                }

                // The screen closes only when no request in uniqueSubscriptions is active, so a
                // back press during a pending save or removal is ignored.
                if (!uniqueSubscriptions.hasActiveSubscriptions) {
                    router.exit()
                }
            }
        }
    }

    fun showCancelMessage() {
        router.showFailure(StringIds.cancelMessage)
    }

    fun onMoneyTokenSuccess(url: String) {
        moneyTokenDelegate.handleRedirect(url) { viewState.repeatSaveClick() }
    }

    fun startRemoving() {
        // Does nothing while a save or removal holds the guard.
        if (state != State.FREE) return
        state = State.REMOVING
        viewState.showLoadingIndicator()
    }

    fun onRemoveClick(subscription: Subscription) {
        // The button is hidden before the request and shown again on both success and error.
        viewState.setButtonHidden(true)
        YooFinesSDK.trackEvent("fines.button.delete")
        // Removes the subscription, then takes the first list emitted afterwards, so the success
        // callback runs once per removal.
        interactor.removeSubscription(subscription)
                .andThen(interactor.subscriptions.take(1))
                .ioToMainSingle()
                .applyProgressSingle(viewState)
                .doOnSubscribe {
                    // The submit button is disabled while the request is subscribed and re-enabled
                    // by doOnTerminate on success or error.
                    viewState.setSubmitEnabled(false)
                }
                .doOnTerminate {
                    viewState.setSubmitEnabled(true)
                }
                .doOnCompleted {
                    interactor.notifyUpdated()
                }.subscribeSingle(
            uniqueSubscriptions,
            onNext = {
                viewState.setButtonHidden(false)
                router.exit()
                router.showSuccess(StringIds.subscriptionDeleted)
                state = State.FREE
            },
            tag = "removeSubscription",
            onError = {
                viewState.setButtonHidden(false)
                state = State.FREE
                it.printStackTrace()
                when {
                    isNetworkError(it) -> router.showFailure(StringIds.errorNoNetwork)
                    else -> router.showFailure(StringIds.errorCommon)
                }
            }
        )
    }

    fun onSaveClick(
        oldSubscription: Subscription,
        title: String,
        number: String,
        autoPayChecked: Boolean
    ) {
        // Without a passport token, every save goes straight to updateSubscription. With one: if
        // the number changed and auto-pay is checked, or auto-pay is being switched on, a dialog
        // is shown instead of saving. Switching it off saves directly when a money token exists.
        // Otherwise the token is fetched first. If neither changed, it saves directly.
        if (preference.hasPassportToken()) {
            when {
                oldSubscription.number != number && autoPayChecked -> {
                    viewState.showDialog()
                }
                oldSubscription.autoPaymentEnabled != autoPayChecked -> {
                    when {
                        autoPayChecked -> {
                            viewState.showDialog()
                        }
                        preference.hasMoneyToken() -> {
                            updateSubscription(
                                oldSubscription,
                                title,
                                number,
                                autoPayChecked
                            )
                        }
                        else -> {
                            // With no tokenListener, the safe call yields null and run hands off
                            // to walletCreator; with a listener, the save waits for its callback.
                            YooFinesSDK.tokenListener?.onResult { token ->
                                onTokenReceived(
                                    oldSubscription,
                                    title,
                                    number,
                                    autoPayChecked,
                                    token
                                )
                            } ?: run {
                                walletCreator.notifyAlreadyHasWallet()
                            }
                        }
                    }
                }
                else -> {
                    updateSubscription(
                        oldSubscription,
                        title,
                        number,
                        autoPayChecked
                    )
                }
            }
        } else {
            updateSubscription(oldSubscription, title, number, autoPayChecked)
        }
        // Tracked in every branch, including those that only show the dialog.
        YooFinesSDK.trackEvent("fines.button.save")
    }

    private fun onTokenReceived(
        oldSubscription: Subscription,
        title: String,
        number: String,
        autoPayChecked: Boolean,
        token: String?
    ) {
        // A null token is dropped silently: nothing is saved and state is left as it was.
        token?.let {
            preference.moneyToken = it
            updateSubscription(oldSubscription, title, number, autoPayChecked)
        }
    }

    fun showMessage(message: String) {
        router.showFailure(message)
    }

    fun updateSubscription(
        oldSubscription: Subscription,
        title: String,
        number: String,
        autoPayChecked: Boolean
    ) {
        // Requests made while another save or removal is running are ignored. Otherwise the guard
        // moves to SAVING until a callback resets it.
        if (state != State.FREE) return
        viewState.hideProgress()
        state = State.SAVING

        // Title and number are compared as typed. When both are unchanged, the subscription write
        // is skipped and only the auto-payment request is sent, with onlyAutoPayment true.
        val onlyAutoPayment = oldSubscription.title == title && oldSubscription.number == number

        if (onlyAutoPayment) {
            changeAutoPaymentState(oldSubscription.number, autoPayChecked, true)
            return
        }

        // The document type is kept: DRIVER_LICENSE stays DRIVER_LICENSE, and any other type is
        // saved as REGISTRATION_CERT.
        val addDriverDocs = oldSubscription.type == Subscription.Type.DRIVER_LICENSE

        val titleToSave = buildDocumentTitle(title, addDriverDocs, number)

        val subscription = if (addDriverDocs) {
            oldSubscription.copy(
                Subscription.Type.DRIVER_LICENSE, titleToSave, number
            )
        } else {
            oldSubscription.copy(
                Subscription.Type.REGISTRATION_CERT, titleToSave, number
            )
        }

        createOrUpdateSubscription(oldSubscription, subscription).ioToMainCompletable().subscribeCompletable(
            uniqueSubscriptions,
            onComplete = {
                if (oldSubscription.number != number && autoPayChecked) {
                    changeAutoPaymentState(subscription.number, autoPayChecked, false)
                } else if (oldSubscription.autoPaymentEnabled != autoPayChecked) {
                    changeAutoPaymentState(
                        subscription.number,
                        autoPayChecked,
                        oldSubscription.title == subscription.title
                    )
                } else {
                    viewState.showProgress()
                    state = State.FREE
                    router.exit()
                    when {
                        // Both fields changed gives the combined message, and an unchanged number
                        // means only the title changed. Otherwise only the number changed, and
                        // because the type was set to one of two values above, one of the last two
                        // branches always matches.
                        oldSubscription.number != subscription.number &&
                            oldSubscription.title != subscription.title ->
                            router.showInfo(StringIds.documentAndTitleChanged)
                        oldSubscription.number == subscription.number -> {
                            router.showInfo(StringIds.titleChanged)
                        }
                        subscription.type == Subscription.Type.DRIVER_LICENSE -> {
                            router.showInfo(StringIds.driverLicenseNumberChanged)
                        }
                        subscription.type == Subscription.Type.REGISTRATION_CERT -> {
                            router.showInfo(StringIds.registrationCertNumberChanged)
                        }
                    }
                }
            },
            tag = "updateSubscription",
            onError = {
                Log.d("Subscription", String.format("Error: %s", it.localizedMessage))
                viewState.showProgress()
                state = State.FREE
                it.printStackTrace()
                when {
                    // This case is checked first and arms subscriptionRemoved, so the next save
                    // adds instead of replacing.
                    it is AddSubscriptionError -> {
                        interactor.notifyUpdated()
                        subscriptionRemoved = true
                        Log.d("Subscription", "set subscriptionRemoved: $subscriptionRemoved")
                        router.showFailure(StringIds.errorAddSubscription)
                    }
                    isNetworkError(it) -> router.showFailure(StringIds.errorNoNetwork)
                    it is DuplicateDocumentException -> {
                        // The exception carries the existing subscription, and that subscription's
                        // title is put into the message.
                        router.showFailure(
                            resourceProvider.getFormattedString(
                                StringIds.errorDuplicateDocument,
                                it.subscription.title
                            )
                        )
                    }
                    else -> {
                        router.showFailure(StringIds.errorCommon)
                    }
                }
            }
        )
    }

    override fun onDestroy() {
        // Unregisters first, so no further events arrive while the presenter is torn down.
        EventBus.getDefault().unregister(this)
        if (enableFailed) {
            // Sends at most one enable-failure event. It uses appVersionTag as the reason when it
            // is set, otherwise the default ERROR value. After a network error the tag was
            // cleared, so the default is sent.
            YooFinesSDK.appVersionTag?.let {
                YooFinesSDK.trackEventWithParams(
                    "fines.autopaymentEnable.fail",
                    mapOf("reason" to it)
                )
            } ?: YooFinesSDK.trackEventWithParams(
                "fines.autopaymentEnable.fail",
                mapOf("reason" to MetricaEvents.AUTO_PAYMENT_FAIL.ERROR.value)
            )
        }
        super.onDestroy()
    }

    // Stops the event from reaching lower-priority subscribers
    @Subscribe(priority = 2)
    fun onEvent(event: UiDefaults) = EventBus.getDefault().cancelEventDelivery(event)

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        YooFinesSDK.trackEvent("fines.screen.subscription_edit")
        // showError is called when the host is Navigator, the standalone flow is in use, or no
        // passport token is stored.
        if (YooFinesSDK.applicationType == YooFinesSDK.ApplicationType.Navigator ||
            YooFinesSDK.useStandaloneFlow || !preference.hasPassportToken()
        ) {
            viewState.showError()
        }
    }
}

/*
 * Adds a driver-licence or vehicle-registration subscription and can then turn on auto-payment for
 * it. onAddDocument either closes the screen or calls addSubscription, which builds the
 * Subscription and sends it to the interactor. On success, addSubscription either exits with a
 * success message or, when a passport token exists and auto-pay was checked, hands the number to
 * enableAutoPayment. That method reloads the subscriptions and renames the matching auto-payment.
 * Every Rx chain is registered in uniqueSubscriptions under a tag, and the autoPaymentFailed flag
 * links the auto-payment error path to the failure event sent from onDestroy.
 */
package ru.quasano.sdk.fines.presentation.settings.money.documentsadd

import common.formatDocumentNumber
import android.text.TextUtils
import autopayment.AutoPaymentApi
import app.checkout.ContextStringProvider
import app.checkout.SdkPreferences
import app.ui.NetworkErrorChecker
import moxy.InjectViewState
import yoo.fines.di.BasePresenter
import app.fines.di2.FinesMessageNotifier
import fines.network.interceptor.NetworkState
import resources.R
import ru.quasano.sdk.fines.MetricaEvents
import ru.quasano.sdk.fines.YooFinesSDK
import ru.quasano.sdk.fines.domain.autopayment.AutoPaymentException
import ru.quasano.sdk.fines.domain.autopayment.Rule
import ru.quasano.sdk.fines.domain.subscription.DuplicateDocumentException
import ru.quasano.sdk.fines.domain.subscription.SubscriptionInteractor
import ru.quasano.sdk.fines.domain.subscription.model.Subscription
import ru.quasano.sdk.fines.utils.ioToMainCompletable
import ru.quasano.sdk.fines.utils.ioToMainObservable
import ru.quasano.sdk.fines.utils.subscribeCompletable
import ru.quasano.sdk.fines.utils.subscribeObservable
import ru.quasano.sdk.fines.utils.ioToMainSingle
import ru.quasano.sdk.fines.utils.subscribeSingle
import dialog.view.DialogView

@InjectViewState
class DocumentAddPresenter(
    private val interactor: SubscriptionInteractor,
    private val resourceProvider: ContextStringProvider,
    private val router: FinesMessageNotifier,
    private val networkState: NetworkState,
    private val preference: SdkPreferences,
    private val autoPaymentRepository: AutoPaymentApi
) : BasePresenter<DialogView>() {
    /**
     * Set only by the renameAutoPayment error handler and read in onDestroy, so at most one
     * failure event is sent, when the presenter is destroyed.
     */
    private var autoPaymentFailed = false

    /**
     * Reloads the subscription list and picks the first entry whose number equals the given one;
     * if none matches, nothing is shown. Errors here do not set autoPaymentFailed, and
     * IllegalHeaders errors produce no message.
     */
    private fun enableAutoPayment(number: String) {
        interactor.subscriptions
            .ioToMainSingle()
            .subscribeSingle<List<Subscription>>(uniqueSubscriptions, { subscriptions ->
                val subscription =
                    subscriptions.firstOrNull { subscription -> subscription.number == number }
                if (subscription != null) {
                    enableAutoPayment(subscription)
                }
            }, onError = { throwable: Throwable ->
                viewState.showProgress()
                val isNetworkError = NetworkErrorChecker.isNetworkError(throwable)
                if (isNetworkError) {
                    router.showFailure(R.string.fines_sdk_error_network_unavailable)
                } else if (throwable !is AutoPaymentException.IllegalHeaders) {
                    router.showFailure(R.string.fines_sdk_error_failed_to_enable_auto_payment)
                }

            }, tag = "getSubscriptions")
    }

    /**
     * The token, the subscription reference and the auto-payment name are force-unwrapped, so all
     * three must be non-null before this call. markAutoPaymentEnabled runs in doOnCompleted, ahead
     * of the success callback below.
     */
    private fun enableAutoPayment(subscription: Subscription) {
        autoPaymentRepository.renameAutoPayment(
            preference.moneyToken!!,
            subscription.reference!!,
            preference.autoPaymentName!!
        ).doOnCompleted { markAutoPaymentEnabled() }.ioToMainCompletable().subscribeCompletable(uniqueSubscriptions,
            {
                viewState.showProgress()
                viewState.hideProgress()
                router.showSuccess(R.string.granting_access)
                preference.setAutoPayInformerCount(3)
            },
            "enableAutoPayment",
            {
                viewState.showProgress()
                autoPaymentFailed = true
                val isNetworkError = NetworkErrorChecker.isNetworkError(it)
                if (isNetworkError) {
                    // Clearing the tag makes onDestroy report the generic ERROR reason for network
                    // failures instead of any earlier tag.
                    YooFinesSDK.appVersionTag = null
                    router.showFailure(R.string.fines_sdk_error_network_unavailable)
                } else if (it !is AutoPaymentException.IllegalHeaders) {
                    // An "already enabled" rule violation is treated as a success: it shows an
                    // info message and sets the same informer count as the success path.
                    if (it is AutoPaymentException.RuleViolation && it.rule == Rule.AutoPaymentAlreadyEnabled) {
                        viewState.hideProgress()
                        router.showSuccess(R.string.info_auto_payment_already_enabled)
                        preference.setAutoPayInformerCount(3)
                    } else {
                        viewState.hideProgress()
                        // The generic failure text is chosen by the subscription's type, so a
                        // licence and a vehicle get different messages.
                        if (subscription.type == Subscription.Type.DRIVER_LICENSE) {
                            router.showFailure(R.string.failure_sub_driver)
                        } else {
                            router.showFailure(R.string.failure_sub_auto)
                        }
                    }
                }

            }
        )
    }

    /**
     * The two checks are independent: with no network and no active subscriptions, the failure is
     * shown and the screen also exits.
     */
    fun checkPreconditions() {
        if (!networkState.isAvailable) {
            router.showFailure(R.string.fines_sdk_error_network_unavailable)
        }
        if (!uniqueSubscriptions.hasActiveSubscriptions) {
            router.exit()
        }
    }

    fun onAddDocument(
        addDriverDocs: Boolean,
        title: String?,
        number: String,
        autoPayChecked: Boolean
    ) {
        // With a passport token and auto-pay checked, the screen closes without adding anything
        // here; otherwise the document is added. The analytics events below are sent in both
        // cases: first the type-specific event, then the button event.
        if (preference.hasPassportToken() && autoPayChecked) {
            viewState.closeScreen()
        } else {
            addSubscription(addDriverDocs, title, number, autoPayChecked)
        }
        if (addDriverDocs) {
            YooFinesSDK.trackEvent("fines.subscription.add.driver")
        } else {
            YooFinesSDK.trackEvent("fines.subscription.add.vehicle")
        }
        YooFinesSDK.trackEvent("fines.button.add")
    }

    fun showMessage(message: String) {
        router.showFailure(message)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The failure reason is the SDK's appVersionTag when it is set, otherwise the generic
        // ERROR value from MetricaEvents.
        if (autoPaymentFailed) {
            val reason = YooFinesSDK.appVersionTag
            if (reason != null) {
                val bundle = mapOf(
                    "reason" to reason
                )
                YooFinesSDK.trackEventWithParams(
                    "fines.autopaymentEnable.fail",
                    bundle
                )
            } else {
                val bundle = mapOf(
                    "reason" to MetricaEvents.AUTO_PAYMENT_FAIL.ERROR.value
                )
                YooFinesSDK.trackEventWithParams(
                    "fines.autopaymentEnable.fail",
                    bundle
                )
            }
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Resetting the tag here means onDestroy can only report a reason set after this screen
        // first attached.
        YooFinesSDK.appVersionTag = null
        YooFinesSDK.trackEvent("fines.screen.subscription_add")
        // The page is shown for the Navigator app type, for the standalone flow, or when there is
        // no passport token; in any other case this method never calls showPage.
        if (YooFinesSDK.applicationType == YooFinesSDK.ApplicationType.Navigator ||
            YooFinesSDK.useStandaloneFlow || !preference.hasPassportToken()
        ) {
            viewState.showPage()
        }
    }

    fun addSubscription(
        addDriverDocs: Boolean,
        title: String?,
        number: String,
        autoPayChecked: Boolean
    ) {
        val resolveTitle = resolveTitle(title, addDriverDocs, number)
        // addDriverDocs picks the type: true gives DRIVER_LICENSE, false gives REGISTRATION_CERT.
        val subscription: Subscription = if (addDriverDocs) {
            Subscription(Subscription.Type.DRIVER_LICENSE, resolveTitle, number)
        } else {
            Subscription(Subscription.Type.REGISTRATION_CERT, resolveTitle, number)
        }
        viewState.hideProgress()
        // notifyUpdated runs in doOnCompleted, so listeners are told before the success callback
        // decides between exiting and enabling auto-payment.
        interactor.addSubscription(subscription)
            .ioToMainCompletable().doOnCompleted { interactor.notifyUpdated() }
            .subscribeCompletable(uniqueSubscriptions,
                {
                    // Auto-payment is attempted by number, through the list reload in
                    // enableAutoPayment, not with the local subscription object.
                    if (preference.hasPassportToken() && autoPayChecked) {
                        enableAutoPayment(subscription.number)
                    } else {
                        viewState.showProgress()
                        router.exit()
                        if (subscription.type == Subscription.Type.DRIVER_LICENSE) {
                            router.showSuccess(R.string.fines_sdk_subscription_driver_success)
                        } else {
                            router.showSuccess(R.string.fines_sdk_subscription_vehicle_success)
                        }
                    }
                },
                "addSubscription",
                {
                    // Only the generic failure branch sends the add.fail event. For a duplicate,
                    // the message uses the title carried by the DuplicateDocumentException, not
                    // the title typed on this screen.
                    viewState.showProgress()
                    it.printStackTrace()
                    if (NetworkErrorChecker.isNetworkError(it)) {
                        router.showFailure(R.string.fines_sdk_error_no_connection)
                    } else if (it is DuplicateDocumentException) {
                        val message =
                            resourceProvider.getFormattedString(
                                R.string.fines_sdk_error_duplicate,
                                it.subscription.title
                            )
                        router.showFailure(message)
                    } else {
                        router.showFailure(R.string.fines_sdk_failed_to_add_document)
                        YooFinesSDK.trackEvent("fines.subscription.add.fail")
                    }
                }
            )
    }

    // A blank title falls back to a default name built from the document number.
    private fun resolveTitle(title: String?, addDriverDocs: Boolean, number: String): String {
        // Null, empty and whitespace-only titles all take the default: "  " gives the formatted
        // default name, while " My car " is returned trimmed as "My car".
        return if (TextUtils.isEmpty(title) || TextUtils.isEmpty(title?.trim())) {
            if (addDriverDocs) {
                resourceProvider.getFormattedString(
                    R.string.fines_sdk_default_subscription_name_driver,
                    number.formatDocumentNumber()
                )
            } else resourceProvider.getFormattedString(
                R.string.fines_sdk_default_subscription_name_vehicle,
                number.formatDocumentNumber()
            )
        } else title!!.trim()
    }

    /**
     * Sets the alert-informer flag and notifies listeners once the rename completes, before the
     * success UI is shown.
     */
    private fun markAutoPaymentEnabled() {
        preference.setNeedShowAlertInformer(true)
        interactor.notifyUpdated()
    }

}

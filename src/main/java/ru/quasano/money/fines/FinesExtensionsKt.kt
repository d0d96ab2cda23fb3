/*
 * Connects the app to a fines SDK and pays a selected fine through the app's own payment screen. A
 * payment starts at handleFineIntent or payFine and goes to loadPaymentOptions. That function
 * shows a progress overlay and runs PaymentProfiler off the main thread. On a non-empty result,
 * startPaymentActivity wraps the fine in a payment form and opens PaymentsActivity; an empty
 * result or an error only hides the overlay, and an empty result also shows an error snackbar. The
 * three SDK entry points go through startFinesSDKScreen, which configures the SDK's auth, token
 * source and theme before it launches the requested screen.
 */
package ru.quasano.money.fines

import account.AccountProvider
import analytics4.AnalyticsListener
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import datetime.DateTime
import io.you.money.R
import paymentoptions.PaymentOption
import profiling.PaymentProfiler
import ru.quasano.money.App
import ru.quasano.money.analytics.events.parameters.ReferrerInfo
import ru.quasano.money.core.extensions.showNoticeSnackbarWithAction
import ru.quasano.money.core.extensions.withFragmentManager
import ru.quasano.money.core.extensions.withSupportFragmentManager
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.core.utils.Async
import ru.quasano.money.payments.PaymentParamsBundle
import ru.quasano.money.payments.api.repository.PaymentApiRepositoryImpl
import ru.quasano.money.payments.model.PaymentForm
import ru.quasano.money.payments.payment.PaymentsActivity
import ru.quasano.money.payments.payment.api.model.TrafficTicket
import ru.quasano.money.payments.payment.v4.PaymentsApiFactory
import ru.quasano.money.showcase.legacy.AllowedMoneySource
import ru.quasano.money.utils.toBaseTheme
import app.di.network.YooFinesSdkConfig
import ru.quasano.money.utils.parc.TrafficTicketParcelable
import ru.quasano.sdk.fines.YooFinesSDK
import ru.quasano.sdk.fines.data.network.methods.apiv2.StateChargesGetResponse
import ru.quasano.sdk.fines.presentation.fineslist.money.Fine
import ru.evtatia.sdk.gui.view.ProgressFragment
import ru.evtatia.sdk.yooprofiler.YooProfiler
import cyvevia.LazyStringProvider
import ui.theme.ThemeRepository
import java.lang.ref.WeakReference
import java.util.Collections

/**
 * Copies the fine's parameters into a new map and then writes four fixed keys, so these keys
 * replace any entries of the same name. For example, {"SupplierBillID":"old","x":"1"} with bill
 * "B1" becomes SupplierBillID=B1, orderNumber=B1, x=1, plus payerName and cps_email.
 */
private fun buildPaymentParams(
    params: Map<String, String>,
    supplierBillId: String,
    payerName: String
): HashMap<String, String> {
    return HashMap<String, String>(params).apply {
        put("SupplierBillID", supplierBillId)
        put("payerName", payerName)
        put("orderNumber", supplierBillId)
        put("cps_email", "")
    }
}

/**
 * Converts the optional charge and due dates only when they are present, so a missing date stays
 * null on the ticket. Each discount's validTill is converted without a null check.
 */
private fun StateChargesGetResponse.Item.toTrafficTicket(): TrafficTicket {
    return TrafficTicket.Builder()
        .setBillId(supplierBillId)
        .setAmount(amount.amount)
        .setDescription(description)
        .setBillDate(chargeDate?.let(DateTime::from))
        .setDiscounts(discounts?.map { discount ->
            TrafficTicket.Discount(discount.amount.amount, DateTime.from(discount.validTill))
        })
        .setDriversLicense(driverLicense)
        .setDueDate(dueDate?.let(DateTime::from))
        .setPaymentParameters(paymentParams)
        .setVehicleRegistrationCertificate(vehicleRegCertificate)
        .setLocation(location)
        .create()
}

private fun startPaymentActivity(
    activity: FragmentActivity,
    fine: StateChargesGetResponse.Item,
    tmxSessionId: String,
    paymentOptions: List<PaymentOption>,
    parameters: Map<String, String>,
    referrerInfo: ReferrerInfo
) {
    // Limits the payment form to these three money sources, and the set cannot be changed after
    // creation.
    val allowedMoneySources = Collections.unmodifiableSet(
        HashSet<AllowedMoneySource>().apply {
            add(AllowedMoneySource.CARDS)
            add(AllowedMoneySource.PAYMENT_CARD)
            add(AllowedMoneySource.WALLET)
        }
    )
    val paymentForm = PaymentForm.Builder()
        .setType("trafficTicket")
        .setPrimaryText(activity.getString(R.string.fines_payment_form_title))
        .setPayload(
            TrafficTicketParcelable(
                fine.toTrafficTicket()
            )
        )
        .setAllowedMoneySources(allowedMoneySources)
        .create()
    // The tmxSessionId and the payment options come from the profiling result and go to the
    // payment screen together with the referrer.
    val paymentParamsBundle = PaymentParamsBundle(
        parameters,
        paymentForm,
        null,
        paymentOptions,
        null,
        null,
        referrerInfo,
        tmxSessionId
    )
    // Opening the activity and scheduling the overlay hide both happen on the main thread,
    // whichever thread delivered the profiling result.
    Async.runOnMainThread {
        activity.startActivity(PaymentsActivity.createIntent(activity, paymentParamsBundle))
        // hide the progress once the payment screen has had time to open
        android.os.Handler(Looper.getMainLooper()).postDelayed({
            activity.withFragmentManager {
                ProgressFragment.hide(it)
            }
        }, 300L)
    }
}

/**
 * Registers two separately named FirebaseApp instances. Firebase rejects a second initialization
 * under a name that is already registered, so this should run only once per process.
 */
fun initFirebaseApps(context: Context) {
    val fibaseOptions = FirebaseOptions.Builder()
        .setProjectId("YOUR_FIREBASE_PROJECT_ID_DEBUG")
        .setApplicationId("YOUR_FIREBASE_APPLICATION_ID_DEBUG")
        .setApiKey("YOUR_FIREBASE_API_KEY_DEBUG")
        .setGcmSenderId("YOUR_GCM_SENDER_ID_DEBUG")
        .setStorageBucket("YOUR_FIREBASE_STORAGE_BUCKET_DEBUG")
        .build()
    FirebaseApp.initializeApp(context, fibaseOptions, "982376213377")
    val firebaseOptionsRelease = FirebaseOptions.Builder()
        .setProjectId("YOUR_FIREBASE_PROJECT_ID_RELEASE")
        .setApplicationId("YOUR_FIREBASE_APPLICATION_ID_RELEASE")
        .setApiKey("YOUR_FIREBASE_API_KEY_RELEASE")
        .setGcmSenderId("YOUR_GCM_SENDER_ID_RELEASE")
        .setStorageBucket("YOUR_FIREBASE_STORAGE_BUCKET_RELEASE")
        .build()
    FirebaseApp.initializeApp(context, firebaseOptionsRelease, "990150994966")
}

fun handleFineIntent(
    activity: FragmentActivity,
    profiler: YooProfiler,
    accountProvider: AccountProvider,
    referrerInfo: ReferrerInfo,
    analyticsSender: AnalyticsListener,
    intent: Intent?
) {
    val payerName = intent?.getStringExtra("payerName") ?: ""
    // The "fine" extra has to deserialize to a Fine, and only the response item it wraps is used.
    val fine = (intent?.getSerializableExtra("fine") as? Fine)?.fine
    // requireNotNull throws IllegalArgumentException when the extra is missing or has another
    // type. A missing payerName only becomes an empty string.
    activity.payFine(
        profiler = profiler,
        accountProvider = accountProvider,
        fine = requireNotNull(fine),
        payerName = payerName,
        referrerInfo = referrerInfo,
        analyticsSender = analyticsSender
    )
}

fun FragmentActivity.payFine(
    profiler: YooProfiler,
    accountProvider: AccountProvider,
    fine: StateChargesGetResponse.Item,
    payerName: String,
    referrerInfo: ReferrerInfo,
    analyticsSender: AnalyticsListener
) {
    loadPaymentOptions(
        activity = this,
        profiler = profiler,
        accountProvider = accountProvider,
        fine = fine,
        payerName = payerName,
        referrerInfo = referrerInfo,
        analyticsSender = analyticsSender
    )
}

/**
 * Shows the progress overlay first. Each profiler outcome hides it: an empty options list and an
 * error hide it at once, and success hides it 300 ms after the payment screen starts.
 */
private fun loadPaymentOptions(
    activity: FragmentActivity,
    profiler: YooProfiler,
    accountProvider: AccountProvider,
    fine: StateChargesGetResponse.Item,
    payerName: String,
    referrerInfo: ReferrerInfo,
    analyticsSender: AnalyticsListener
) {
    activity.withFragmentManager {
        ProgressFragment.show(it)
    }
    // PaymentProfiler reports its analytics through the given listener. It calls onSuccess with
    // the available payment options and a session id, or it calls onError.
    val paymentProfiler = PaymentProfiler(
        profiler = profiler,
        accountProvider = accountProvider,
        paymentRepository = PaymentApiRepositoryImpl { PaymentsApiFactory.service },
        sendAnalytics = { event ->
            analyticsSender.onEvent(event)
        },
        onSuccess = { _, paymentOptions, tmxSessionId ->
            if (paymentOptions.isEmpty()) {
                Async.runOnMainThread {
                    activity.withFragmentManager {
                        ProgressFragment.hide(it)
                    }

                    val noticeObject = Notice.createError(
                        activity.getString(R.string.error_code_technical_error)
                    )
                    activity.showNoticeSnackbarWithAction(
                        noticeObject
                    ).show()
                }
            } else {
                startPaymentActivity(
                    activity, fine,
                    tmxSessionId, paymentOptions,
                    buildPaymentParams(
                        fine.paymentParams,
                        fine.supplierBillId,
                        payerName
                    ),
                    referrerInfo
                )
            }
        },
        onError = {
            Async.runOnMainThread {
                activity.withFragmentManager {
                    ProgressFragment.hide(it)
                }
            }
        })
    // This map is the input for profiling. onSuccess builds an equal map again from the same fine
    // and payer name for the payment screen.
    val paymentParams = buildPaymentParams(
        fine.paymentParams,
        fine.supplierBillId,
        payerName
    )
    // Profiling runs on a background thread, so the callbacks above can arrive off the main
    // thread.
    Async.execute {
        paymentProfiler.startProfiling(paymentParams)
    }
}

fun FragmentActivity.openFineById(
    finesDeeplinkData: FinesDeeplinkData,
    themeResolver: ThemeRepository,
    accountProvider: AccountProvider
) {
    startFinesSDKScreen(this, themeResolver, accountProvider) {
        // With no payment parameters, the fine is opened by its bill id. Otherwise the SDK payment
        // flow starts with those parameters.
        if (finesDeeplinkData.paymentParams.isEmpty()) {
            YooFinesSDK.startFineDetails(
                this,
                it,
                App.getUserToken(),
                finesDeeplinkData.supplierBillId,
                47
            )
        } else {
            // Here a null user token becomes an empty string. The other entry points pass the
            // token through unchanged.
            YooFinesSDK.startFlow(
                this,
                it,
                App.getUserToken() ?: "",
                finesDeeplinkData.paymentParams,
                47
            )
        }
    }
}

/**
 * Opens the SDK's main fines screen after the shared setup in startFinesSDKScreen.
 */
fun FragmentActivity.openFines(
    themeResolver: ThemeRepository,
    accountProvider: AccountProvider
) {
    startFinesSDKScreen(this, themeResolver, accountProvider) {
        YooFinesSDK.startMainScreen(
            this,
            it,
            App.getUserToken(),
            47
        )
    }
}

/**
 * Opens the SDK's settings screen after the same shared setup.
 */
fun FragmentActivity.openFinesSettings(
    themeResolver: ThemeRepository,
    accountProvider: AccountProvider
) {
    startFinesSDKScreen(this, themeResolver, accountProvider) {
        YooFinesSDK.startSettings(
            this,
            it,
            App.getUserToken(),
            47
        )
    }
}

private fun startFinesSDKScreen(
    activity: FragmentActivity,
    themeResolver: ThemeRepository,
    accountProvider: AccountProvider,
    action: (String) -> Unit
) {
    // Resolves the theme once, so the progress overlay and the SDK screens use the same base
    // theme.
    val sdkThemeResId = themeResolver.getCurrentTheme().toBaseTheme().themeRes
    // The overlay is shown and hidden through a weak reference. If the activity has been
    // collected, those calls are skipped.
    val weakActivity = WeakReference(activity)
    weakActivity.get()?.withFragmentManager {
        ProgressFragment.show(it, sdkThemeResId)
    }
    Async.execute {
        // Reads the account id on a background thread. The !! throws NullPointerException when no
        // account is set.
        val userId = accountProvider.account!!.accountId
        Async.runOnMainThread {
            // Auth config, token listener and theme are set before the action runs, so the screen
            // it opens starts with the current configuration.
            YooFinesSDK.setAuthConfig(YooFinesSdkConfig())
            // The token is read from the current account each time the SDK asks for it, and is
            // null when there is no current account.
            YooFinesSDK.setTokenListener(LazyStringProvider {
                App.getAccountManager().currentAccount?.accessToken
            })
            YooFinesSDK.setThemeResId(sdkThemeResId)
            // The action receives the account id as its user id argument.
            action.invoke(userId)
            // hide the progress once the SDK screen has had time to open
            android.os.Handler(Looper.getMainLooper()).postDelayed({
                weakActivity.get()?.withSupportFragmentManager {
                    ProgressFragment.hide(it)
                }
            }, 300L)
        }
    }
}

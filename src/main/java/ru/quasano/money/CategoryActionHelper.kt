/*
 * Turns catalog tile taps and scanner or fines screen results into screen launches, a web page or
 * a snackbar warning. A host fragment calls handleCategoryAction with a tile id, which picks a
 * screen, the bill scanner or a web link, and calls onActivityResult with the results those
 * screens return. A scan result is read in handleScanResult, which picks a showcase payment, a
 * transfer form, a payment fetched from parameters, a login request or a callback URL. The stored
 * webManager is the only mutable state here: handleCategoryAction sets it and handleScanResult
 * reads it, so the callback URL branch does nothing until a tile action has run once.
 */
package ru.quasano.money

import account.AccountProvider
import analytics4.AnalyticsListener
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.injection.auth.AuthFlow
import extensions.toMap
import api.error.Failure2
import api.error.TechnicalFailure2
import io.you.money.R
import app.ActivityLaunchers
import paymentoptions.PaymentOption
import app.permissions.requestPermissionFromFragment
import payment.options.profiling.PaymentOptionsRepositoryResponse
import payment.options.profiling.ThmPaymentOptionsProvider
import api.result.Outcome
import ru.quasano.money.analytics.events.parameters.ReferrerInfo
import ru.quasano.money.bills.presentation.BillBarcodeScannerActivity
import ru.quasano.money.catalog.integration.openBrandLink
import ru.quasano.money.core.errors.ErrorCode
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.core.utils.Async
import ru.quasano.money.core.utils.extensions.showNoticeSnackbar
import ru.quasano.money.core.utils.extensions.withChildFragmentManager
import ru.quasano.money.favoritesAndVelviren.FavoritesAndVelvirenActivity
import ru.quasano.money.fines.handleFineIntent
import ru.quasano.money.fines.openFines
import ru.quasano.money.loyalty.cards.LoyaltyCardActivity
import ru.quasano.money.offers.list.all.presentation.AllOffersActivity
import ru.quasano.money.payments.PaymentParamsBundle
import ru.quasano.money.payments.ShowcaseReferenceParcelable
import ru.quasano.money.payments.api.repository.PaymentApiRepositoryImpl
import ru.quasano.money.payments.model.CategoryLoadRules
import ru.quasano.money.payments.model.PaymentForm
import ru.quasano.money.payments.payment.MobileActivity
import ru.quasano.money.payments.payment.PaymentsActivity
import ru.quasano.money.payments.payment.ShowcasePaymentsActivity
import ru.quasano.money.payments.payment.v4.PaymentsApiFactory
import ru.quasano.money.search.SearchActivity
import ru.quasano.money.showcase.model.ShowcaseReference
import ru.quasano.money.transfers.form.TransferFormActivity
import ru.quasano.money.view.EntertainmentShowcasesActivity
import ru.quasano.money.view.ShowcasesActivity
import ru.quasano.money.view.WalletActivity
import ru.evtatia.sdk.gui.dialog.ProgressDialog
import ru.evtatia.sdk.yooprofiler.YooProfiler
import analytics.ActivityResultLauncherProvider
import accountsettings.AccountSettingsImpl
import ui.theme.ThemeRepository
import app.resources.third.UrlOpener

/**
 * Holds no per-screen state beyond webManager. Every method takes the fragment and its
 * collaborators as arguments, so one instance serves all callers.
 */
internal object CategoryActionHelper {

    /**
     * A TechnicalFailure2.ErrorTechnicalFailure gets the network-not-available text. Every other
     * Failure2 gets the generic technical-error text. Both are shown as a warning snackbar on the
     * fragment.
     */
    private fun showFailure(fragment: Fragment, failure: Failure2) {
        val message = if (failure is TechnicalFailure2.ErrorTechnicalFailure) {
            fragment.getString(R.string.error_code_network_not_available)
        } else {
            fragment.getString(R.string.error_code_technical_error)
        }

        val notice = Notice.createWarning(message)
        fragment.showNoticeSnackbar(notice).show()
    }

    /**
     * Evaluated once, when the object is first initialized, from the session's money host. A host
     * change after that is not picked up. The query string is a fixed set of utm parameters.
     */
    private val ironMoneyUrl: String =
        (App.getSessionProvider().apiV1HostsProvider.money + "/ironmoney" + "?utm_source=money"
            + "&utm_campaign=ironmoney" + "&utm_content=icon" + "&utm_term=app" + "&utm_medium=app_catalogue")

    /**
     * Written by handleCategoryAction and read in handleScanResult. It is null until the first
     * tile action, and after that it holds whichever opener was passed most recently.
     */
    private var webManager: UrlOpener? = null

    /**
     * Dispatches on the tile id in the order the branches are written, and the first match wins.
     * For example, if CategoryLoadRules.entertainment.id happened to equal -7, the search screen
     * would open rather than the entertainment showcases. Any id not matched falls through to
     * ShowcasesActivity with the same id and the optional title.
     */
    fun handleCategoryAction(
        fragment: Fragment,
        id: Long,
        handleError: (ErrorCode) -> Unit,
        categoryTitle: String? = null,
        themeResolver: ThemeRepository,
        webManager: UrlOpener,
        accountProvider: AccountProvider,
        cashbackForCheckSourceOrdinal: Int? = null,
        loyaltyCardSourceOrdinal: Int? = null,
    ) {
        // Saved here so a later QR scan result carrying a redirect URL can open it through the
        // same opener.
        this.webManager = webManager
        val context = fragment.requireContext()
        // Fragments that do not implement ActivityResultLauncherProvider report an empty screen
        // name, so the referrer info is built with "".
        val screenName = (fragment as? ActivityResultLauncherProvider)?.screenName ?: ""
        val referrerInfo = ReferrerInfo(screenName)
        when (id) {
            -4L -> startBillScanner(fragment = fragment, handleError = handleError)
            -8L -> {
                val intent = FavoritesAndVelvirenActivity.createTabIntent(
                    context,
                    FavoritesAndVelvirenActivity.Companion.Tab.FAVORITES
                )
                fragment.startActivity(intent)
            }
            -5L -> {
                val intent = FavoritesAndVelvirenActivity.createTabIntent(
                    context,
                    FavoritesAndVelvirenActivity.Companion.Tab.VELVIREN
                )
                fragment.startActivity(intent)
            }
            -7L -> SearchActivity.Launcher.start(context)
            -2L -> fragment.startActivity(
                WalletActivity.createIntent(
                    context,
                    1,
                    Bundle().apply {
                        // The extras are bundled into the wallet intent, opening the catalog at
                        // page 0 and passing the referrer for analytics.
                        putInt("ru.quasano.money.extra.CATALOG_INIT_PAGE", 0)
                        putParcelable("ru.quasano.money.extra.REFERRER_INFO", referrerInfo)
                    }
                )
            )
            // These two branches start the activity from the context rather than the fragment, so
            // no fragment result is routed back for them.
            157291L -> context.startActivity(MobileActivity.newIntent(context))
            -6L -> context.startActivity(AllOffersActivity.newIntent(context, referrerInfo))

            527119L -> fragment.startActivity(
                ShowcasePaymentsActivity.buildIntent(
                    context = context,
                    patternId = "949631",
                    referrerInfo = referrerInfo
                )
            )
            -13L ->
                webManager.openInternal(
                    context = context,
                    url = ironMoneyUrl,
                    isGet = false
                )
            -12L -> {
                context.startActivity(
                    LoyaltyCardActivity.createIntent(
                        context = context,
                        startSourceOrdinal = loyaltyCardSourceOrdinal
                    )
                )

                // Runs right after the loyalty card screen is started, and runs each time this
                // tile is tapped.
                AccountSettingsImpl(App.getAnalyticsConfig()).setOptionP(false)
            }
            -3L -> {
                (context as FragmentActivity).openFines(
                    themeResolver = themeResolver,
                    accountProvider = accountProvider,
                )
            }
            -17L -> {
                (context as FragmentActivity).openBrandLink(
                    themeResolver = themeResolver,
                    requestCode = cashbackForCheckSourceOrdinal,
                    onError = { failure ->
                        if (fragment.isDetached || fragment.context == null) {
                            // Returns only from the error lambda. It skips the snackbar when the
                            // fragment is no longer attached, because getString in showFailure
                            // needs a context.
                            return@openBrandLink
                        }

                        showFailure(fragment, failure)
                    }
                )
            }
            // Compared at runtime because it is not a constant. Only ids that matched none of the
            // fixed branches above reach it.
            CategoryLoadRules.entertainment.id -> {
                EntertainmentShowcasesActivity.start(context, id, categoryTitle)
            }
            else -> {
                // Default for every ordinary catalog category id.
                ShowcasesActivity.start(context, id, categoryTitle)
            }
        }
    }

    /**
     * Unlike showFailure, it always shows the generic technical-error text, whatever caused the
     * failure.
     */
    private fun showTechnicalError(fragment: Fragment) {
        val message = fragment.getString(R.string.error_code_technical_error)
        val notice = Notice.createWarning(message)
        fragment.showNoticeSnackbar(notice).show()
    }

    /**
     * A detached fragment gets no permission request at all. When called from onActivityResult,
     * handleError is null, so a camera denial there is silently ignored.
     */
    private fun startBillScanner(fragment: Fragment, handleError: ((ErrorCode) -> Unit)? = null) {
        if (fragment.isDetached) {
            return
        }

        // Launches the scanner only if the fragment implements ActivityLaunchers and returns a
        // capture launcher. Otherwise granting the permission leads to nothing.
        val onResult: () -> Unit = {
            val activityLaunchers = fragment as? ActivityLaunchers
            with(activityLaunchers?.getCaptureLauncher()) {
                if (this != null) {
                    val context: Context = fragment.requireContext()
                    val intent: Intent = BillBarcodeScannerActivity.createIntent(context)
                    launch(intent)
                }
            }
        }

        val onAccessDenied: () -> Unit = {
            handleError?.invoke(ErrorCode.CAMERA_PERMISSION_DENIED)
        }

        // onResult runs when the camera permission is granted, and onAccessDenied runs when it is
        // refused.
        fragment.requestPermissionFromFragment(Manifest.permission.CAMERA, onResult, onAccessDenied)
    }

    /**
     * Request codes 31 and 47 are handled only on RESULT_OK, while code 3 is handled for any
     * result. For example, requestCode 3 with resultCode 200 reopens the scanner. requestCode 3
     * with resultCode RESULT_OK calls onScanFinished if one was given, and otherwise nothing
     * happens. Any other request code is ignored.
     */
    fun onActivityResult(
        fragment: Fragment,
        requestCode: Int,
        resultCode: Int,
        intent: Intent?,
        profiler: YooProfiler,
        analyticsSender: AnalyticsListener,
        accountProvider: AccountProvider,
        themeResolver: ThemeRepository,
        authManager: AuthFlow? = null,
        onScanFinished: (() -> Unit)? = null
    ) {
        when {
            // result of the barcode scanner opened from the catalog
            (requestCode == 31 && resultCode == Activity.RESULT_OK) -> {
                // The raw result intent is passed on, and handleScanResult decides what it
                // carries.
                handleScanResult(fragment, intent, profiler, analyticsSender, accountProvider, themeResolver, authManager)
            }
            // result of the fines link
            (requestCode == 47 && resultCode == Activity.RESULT_OK) -> {
                // The referrer is fixed to "PaymentsAndTransfers" whatever screen the fines link
                // came from.
                handleFineIntent(
                    activity = fragment.requireActivity(),
                    profiler = profiler,
                    accountProvider = accountProvider,
                    referrerInfo = ReferrerInfo("PaymentsAndTransfers"),
                    analyticsSender = analyticsSender,
                    intent = intent,
                )
            }
            // bill scanner: 200 asks to start the scanner again
            (requestCode == 3) -> {
                when {
                    resultCode == 200 -> {
                        // handleError is not passed here, so a permission refusal on this
                        // re-launch shows nothing.
                        startBillScanner(fragment = fragment)
                    }
                    onScanFinished != null -> onScanFinished()
                }
            }
        }
    }

    /**
     * Reads all four possible extras up front, then takes the first matching case in a fixed
     * priority: showcase reference, then params, then login process id, then callback URL. An
     * intent carrying both a showcase reference and params therefore opens the showcase. A null
     * intent, or one with none of these extras, reaches the else branch and throws
     * UnsupportedOperationException.
     */
    private fun handleScanResult(
        fragment: Fragment,
        scanResultIntent: Intent?,
        profiler: YooProfiler,
        analyticsSender: AnalyticsListener,
        accountProvider: AccountProvider,
        themeResolver: ThemeRepository,
        authManager: AuthFlow?
    ) {
        val showcaseReference =
            scanResultIntent?.getParcelableExtra<ShowcaseReferenceParcelable>("ru.quasano.money.extra.SHOWCASE_REFERENCE")?.value
        val params = scanResultIntent?.getBundleExtra("ru.quasano.money.extra.PARAMS")?.toMap()
        val loginProcessId: String? = scanResultIntent?.getStringExtra("ru.quasano.money.extra.EXTRA_QR_LOGIN_PROCESS_ID")
        val authCallbackUrl: String? = scanResultIntent?.getStringExtra("ru.quasano.money.extra.REDIRECT_URL")
        val referrerInfo = ReferrerInfo("QRScanner")
        val context = fragment.requireContext()
        when {
            // This scid is checked before the general showcase case, so it is routed by pattern id
            // instead of by URL.
            showcaseReference != null && showcaseReference.scid == 948311L -> {
                startScidPayment(
                    context = context,
                    referrerInfo = referrerInfo,
                    showcaseReference = showcaseReference
                )
            }
            showcaseReference != null -> {
                startShowcasePayments(
                    context = context,
                    showcaseReference = showcaseReference,
                    referrerInfo = referrerInfo
                )
            }
            // A non-empty "to" parameter selects the transfer form. A params map with "to" missing
            // or empty, such as {"sum" to "100"}, drops to the next branch and is treated as a
            // payment.
            params != null && params["to"].isNullOrEmpty().not() -> {
                val intent = TransferFormActivity.newIntent(
                    context = context,
                    referrerInfo = referrerInfo,
                    params = params
                )
                context.startActivity(intent)
            }
            params != null -> {
                startPaymentByParams(
                    fragment = fragment,
                    paymentParams = params,
                    referrerInfo = referrerInfo,
                    profiler = profiler,
                    analyticsSender = analyticsSender,
                    accountProvider = accountProvider
                )
            }
            loginProcessId != null -> {
                // processRequest may yield null, and authManager itself may be null. In either
                // case nothing is launched and no error is shown.
                val authIntent = authManager?.processRequest(
                    processId = loginProcessId,
                    themeRes = themeResolver.getCurrentTheme().themeRes
                )
                if (authIntent != null) {
                    (fragment as? ActivityLaunchers)?.getPickerLauncher()?.launch(authIntent)
                }
            }
            authCallbackUrl != null -> {
                // Uses the opener stored by the last handleCategoryAction call. While none is
                // stored, the call is skipped through the safe call.
                webManager?.openInternal(
                    context = context,
                    url = authCallbackUrl,
                    isGet = false
                )
            }
            else -> throw UnsupportedOperationException("can't handle BillBarcodeScannerActivity response: $scanResultIntent")
        }
    }

    private fun startShowcasePayments(
        context: Context,
        showcaseReference: ShowcaseReference,
        referrerInfo: ReferrerInfo
    ) {
        // The showcase format is passed on as the format argument without changes.
        val shopArticleId = showcaseReference.format
        val intent: Intent = ShowcasePaymentsActivity.buildIntent(
            context = context,
            url = showcaseReference.url,
            params = showcaseReference.params,
            format = shopArticleId,
            referrerInfo = referrerInfo
        )
        context.startActivity(intent)
    }

    /**
     * Builds the intent from the numeric scid turned into a decimal string as patternId. The
     * reference's URL and format are not used on this path.
     */
    private fun startScidPayment(
        context: Context,
        referrerInfo: ReferrerInfo,
        showcaseReference: ShowcaseReference
    ) {
        val scid = showcaseReference.scid.toString()
        val intent: Intent = ShowcasePaymentsActivity.buildIntent(
            context = context,
            patternId = scid,
            params = showcaseReference.params,
            referrerInfo = referrerInfo
        )
        context.startActivity(intent)
    }

    /**
     * Does all its work inside Async.execute. The options fetch runs off the main thread, while
     * every UI step, including showing and hiding the progress dialog and starting the activity,
     * is posted back through Async.runOnMainThread.
     */
    private fun startPaymentByParams(
        fragment: Fragment,
        paymentParams: Map<String, String>,
        referrerInfo: ReferrerInfo,
        profiler: YooProfiler,
        analyticsSender: AnalyticsListener,
        accountProvider: AccountProvider,
    ) {
        Async.execute {
            // Read once at the start and reused after the fetch for starting PaymentsActivity.
            // requireContext throws if the fragment has no context at that moment.
            val context: Context = fragment.requireContext()
            Async.runOnMainThread {
                fragment.withChildFragmentManager {
                    ProgressDialog.show(it)
                }
            }

            // A new repository and provider are built for every call. Nothing is cached between
            // scans.
            val paymentOptionsRepository = PaymentApiRepositoryImpl(getService = PaymentsApiFactory::service)
            val optionsProvider = ThmPaymentOptionsProvider(
                profiler = profiler,
                accountProvider = accountProvider,
                paymentRepository = paymentOptionsRepository,
                analyticsSender = analyticsSender,
            )

            // fetchPaymentOptions returns its Outcome directly, so this line blocks the background
            // thread until the options are known.
            when (val result = optionsProvider.fetchPaymentOptions(paymentParams = paymentParams)) {
                is Outcome.Success -> {
                    // The payment form is created empty from a default builder. Only the scanned
                    // parameters, the fetched options and the session id fill the bundle.
                    val paymentForm: PaymentForm = PaymentForm.Builder().create()
                    val optionsResponse: PaymentOptionsRepositoryResponse = result.value
                    val paymentOptions: List<PaymentOption> = optionsResponse.paymentOptions
                    val tmxSessionId: String = optionsResponse.tmxSessionId
                    val params: PaymentParamsBundle = PaymentParamsBundle(
                        paymentParams = paymentParams,
                        paymentForm = paymentForm,
                        paymentOptions = paymentOptions,
                        referrerInfo = referrerInfo,
                        tmxSessionId = tmxSessionId,
                    )
                    Async.runOnMainThread {
                        val intent: Intent = PaymentsActivity.createIntent(context = context, paymentParamsBundle = params)
                        context.startActivity(intent)
                    }
                }
                is Outcome.Failure -> {
                    Async.runOnMainThread {
                        // Skips the snackbar once the fragment has been detached or has lost its
                        // context while the fetch was running.
                        if (!fragment.isDetached && fragment.context != null) {
                            showTechnicalError(fragment)
                        }
                    }
                }
            }

            // Posted after either outcome, so the progress dialog is asked to hide on success and
            // on failure alike.
            Async.runOnMainThread {
                fragment.withChildFragmentManager {
                    ProgressDialog.hide(it)
                }
            }
        }
    }

}

/*
 * Shows the catalog screen and turns each payment state from its view model into a UI step:
 * opening payment, transfer, showcase or web screens, the bill scanner, search, a camera
 * permission request or an error snackbar. Taps on the scan and search views or menu items, plus
 * one-shot launch arguments, become CatalogAction values sent to the view model. Its state passes
 * through CatalogStateMapper and is observed with the view lifecycle, and handleState dispatches
 * each PaymentState. The lateinit dependencies must be assigned before onCreate, which reads
 * themeResolver; the lazy view model reads several of them on first use.
 */
package ru.quasano.money.catalog.main.presentation

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import io.you.money.R
import app.ActivityLaunchers
import app.binding3.CatalogBinding
import app.catalog.injection.CameraPermissionCheckerImpl
import app.catalog.injection.CatalogStateMapper
import app.catalog.injection.ResourcesErrorMessageRepository
import app.permissions.requestPermissionFromFragment
import account.AccountProvider
import account.prefs.AppPreferences
import app.remoteconfig.RemoteConfigProvider
import app.resources.third.UrlOpener
import analytics4.AnalyticsListener
import ui.theme.ThemeRepository
import payment.options.profiling.ThmPaymentOptionsProvider
import ui.payment.state.PaymentState
import ru.quasano.money.CategoryActionHelper
import ru.quasano.money.auth.AuthManager
import ru.quasano.money.analytics.events.parameters.ReferrerInfo
import ru.quasano.money.bills.presentation.BillBarcodeScannerActivity
import ru.quasano.money.catalog.lifestyle.domain.CatalogDeeplinkHandler
import ru.quasano.money.catalog.main.domain.Catalog
import ru.quasano.money.catalog.main.domain.CatalogAction
import ru.quasano.money.catalog.main.domain.CatalogBaseViewModel
import ru.quasano.money.catalog.main.domain.CatalogViewModel
import ru.quasano.money.catalog.main.domain.CatalogViewModelFactory
import ru.quasano.money.core.extensions.setStatusBarColor
import ru.quasano.money.core.extensions.setStatusBarLight
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.core.utils.Async
import ru.quasano.money.core.utils.extensions.showNoticeSnackbar
import ru.quasano.money.core.utils.extensions.withFragmentManager
import ru.quasano.money.fines.handleFineIntent
import ru.quasano.money.fines.openFines
import ru.quasano.money.galraTra.di.GalraTraFeatureComponentHolder
import ru.quasano.money.galraTra.model.Location
import ru.quasano.money.payments.PaymentParamsBundle
import ru.quasano.money.payments.api.repository.PaymentApiRepositoryImpl
import ru.quasano.money.payments.model.PaymentForm
import ru.quasano.money.payments.payment.PaymentsActivity
import ru.quasano.money.payments.payment.ShowcasePaymentsActivity
import ru.quasano.money.payments.payment.v4.PaymentsApiFactory
import ru.quasano.money.remoteconfig.model.GameId
import ru.quasano.money.search.SearchActivity
import ru.quasano.money.transfers.form.TransferFormActivity
import ru.evtatia.sdk.gui.dialog.ProgressDialog
import ru.evtatia.sdk.yooprofiler.YooProfiler

class CatalogFragment : Fragment(), ActivityLaunchers {

    companion object Factory {

        /**
         * Only stores the bundle; the fragment later reads the START_GAME, START_TRAFFIC_TICKETS
         * and START_QR keys from it.
         */
        fun newFragment(args: Bundle?) = CatalogFragment().apply {
            arguments = args
        }
    }

    /**
     * These fields are assigned from outside the class; reading one before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var applicationConfig: RemoteConfigProvider
    lateinit var accountProvider: AccountProvider
    lateinit var analyticsSender: AnalyticsListener
    lateinit var webManager: UrlOpener
    lateinit var navigator: AppPreferences
    lateinit var authManager: AuthManager
    lateinit var profiler: YooProfiler
    lateinit var themeResolver: ThemeRepository
    lateinit var catalogDeeplinkHandler: CatalogDeeplinkHandler

    /**
     * Non-null only between onCreateView and onDestroyView, so helpers that use it call
     * requireNotNull and must run inside that window.
     */
    private var binding: CatalogBinding? = null

    /**
     * Built on first access, which needs an attached fragment because of requireContext;
     * ViewModelProvider scoped to this fragment returns the stored CatalogViewModel if one exists,
     * so the factory only matters for the first creation.
     */
    private val viewModel: CatalogBaseViewModel by lazy {
        val paymentsApiRepository = PaymentApiRepositoryImpl(PaymentsApiFactory::service)
        val factory = CatalogViewModelFactory(
            paymentOptionsRepository = ThmPaymentOptionsProvider(
                profiler = profiler,
                accountProvider = accountProvider,
                paymentRepository = paymentsApiRepository,
                analyticsSender = analyticsSender
            ),
            analyticsSender = analyticsSender,
            permissionRepository = CameraPermissionCheckerImpl(requireContext()),
            markedViewsLocalStorage = applicationConfig.markedViewsStorage,
            executors = Async.getScheduler(),
            owner = this
        )
        ViewModelProvider(this, factory).get(CatalogViewModel::class.java)
    }
    /**
     * One referrer value is passed to every payment, transfer, showcase and fines screen opened
     * from here.
     */
    private val referrer: ReferrerInfo by lazy {
        ReferrerInfo("QRScanner")
    }

    /**
     * Registration happens in the property initializer so it runs before the fragment is created,
     * as the Activity Result API requires; each launcher forwards to CategoryActionHelper with its
     * own fixed request code so the helper can tell the results apart.
     */
    private val captureLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        handleActivityResult(requestCode = 31, it.resultCode, it.data)
    }
    private val pickerLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        handleActivityResult(requestCode = 3, it.resultCode, it.data)
    }

    /**
     * Exposes both launchers through ActivityLaunchers so screens started with them report back
     * through handleActivityResult.
     */
    override fun getCaptureLauncher(): ActivityResultLauncher<Intent> = captureLauncher

    override fun getPickerLauncher(): ActivityResultLauncher<Intent> = pickerLauncher

    /**
     * In day mode the status bar gets the app bar colour with light icons turned off; in night
     * mode, or under a host that is not an AppCompatActivity, the status bar is left unchanged.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as? AppCompatActivity)?.let { activity ->
            if (!themeResolver.isNightMode()) {
                activity.setStatusBarLight(false)
                activity.setStatusBarColor(R.color.gui_color_bar)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CatalogBinding.inflate(inflater, container, false)
        return requireNotNull(binding).root
    }

    /**
     * Click listeners need the binding from onCreateView; each view creation selects the TRANSFERS
     * page, and handleArguments runs here and again in onResume, which is harmless because each
     * handled key is removed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
        // Without this call onCreateOptionsMenu would not be invoked and the scan and search menu
        // items would not appear.
        setHasOptionsMenu(true)
        observeState()
        viewModel.handleAction(CatalogAction.SelectPage(Catalog.Page.TRANSFERS))
        GalraTraFeatureComponentHolder.component.analyticsFeature.setTriggerLocation(Location.CATALOG)
        handleArguments()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_catalog, menu)
    }

    /**
     * Menu taps send the same actions as the on-screen buttons; the superclass result is returned,
     * so the selection is not reported as consumed here.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.scan -> viewModel.handleAction(CatalogAction.TapOnQrIcon)
            R.id.search -> viewModel.handleAction(CatalogAction.Search)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding because the fragment can outlive its view, for example on the
        // back stack.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // The observer is tied to the RESUMED state, so the QR argument is checked on each account
        // emission while the fragment is resumed.
        accountProvider.observe(this, Lifecycle.State.RESUMED) {
            handleQrArgument()
        }
        handleArguments()
    }

    private fun setupClickListeners() =
        with(requireNotNull(binding)) {
            scan.setOnClickListener { viewModel.handleAction(CatalogAction.TapOnQrIcon) }
            search.setOnClickListener { viewModel.handleAction(CatalogAction.Search) }
        }

    private fun observeState() {
        // Null view states from the mapper are skipped rather than dispatched.
        CatalogStateMapper(
            state = viewModel.state,
            errorMessageRepository = ResourcesErrorMessageRepository(resources)
        ).viewState.observe(viewLifecycleOwner) { state -> state?.let { handleState(it) } }
    }

    private fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        CategoryActionHelper.onActivityResult(
            this,
            requestCode, resultCode, data,
            profiler, analyticsSender, accountProvider,
            themeResolver,
            authManager
        )
    }

    /**
     * Every new state first hides any progress dialog, so a dialog never stays up after the state
     * that showed it has been replaced.
     */
    private fun handleState(state: PaymentState) {
        hideProgress()
        when (state) {
            is PaymentState.PaymentByParams -> openPayment(state)
            is PaymentState.Transfer -> openTransferForm(state)
            is PaymentState.Error -> showError(state.error)
            is PaymentState.Canceled -> SearchActivity.start(requireContext())
            is PaymentState.Completed -> openBillScanner()
            is PaymentState.Page -> Unit
            is PaymentState.Progress -> handleProcessing(state)
            is PaymentState.Idle -> requestCameraPermission()
            is PaymentState.Redirect -> openWebUrl(state.redirectUrl)
            is PaymentState.ShowcasePayment -> openShowcasePayment(state)
        }
    }

    private fun openShowcasePayment(state: PaymentState.ShowcasePayment) {
        val context = requireContext()
        val showcaseReference = state.showcaseReference
        val intent = ShowcasePaymentsActivity.buildIntent(
            context = context,
            url = showcaseReference.url,
            params = showcaseReference.params,
            format = showcaseReference.format,
            referrerInfo = referrer
        )
        context.startActivity(intent)
    }

    private fun openPayment(state: PaymentState.PaymentByParams) {
        val context = requireContext()
        val paymentParams = PaymentParamsBundle(
            paymentParams = state.paymentParams,
            paymentForm = PaymentForm.Builder().create(),
            paymentOptions = state.paymentOptions,
            referrerInfo = referrer,
            tmxSessionId = state.tmxSessionId
        )
        val intent = PaymentsActivity.createIntent(context, paymentParams)
        context.startActivity(intent)
    }

    private fun openTransferForm(state: PaymentState.Transfer) {
        val context = requireContext()
        context.startActivity(TransferFormActivity.newIntent(
            context = context,
            referrerInfo = referrer,
            params = state.paymentParams
        ))
    }

    private fun showProgress() =
        withFragmentManager {
            ProgressDialog.show(it)
        }

    private fun hideProgress() =
        withFragmentManager {
            ProgressDialog.hide(it)
        }

    /**
     * The parent state is handled first and progress shown afterwards, because the recursive
     * handleState call hides the dialog; for Progress(parentState = Idle), the dialog is hidden,
     * the camera permission is requested, and then the dialog is shown.
     */
    private fun handleProcessing(state: PaymentState.Progress) {
        handleState(state.parentState)
        showProgress()
    }

    /**
     * A granted permission leads to ScanQr and a denied one to CameraPermissionRequired, so the
     * view model decides what follows in both cases.
     */
    private fun requestCameraPermission() {
        requestPermissionFromFragment(
            permission = Manifest.permission.CAMERA,
            onGranted = { viewModel.handleAction(CatalogAction.ScanQr) },
            onDenied = { viewModel.handleAction(CatalogAction.CameraPermissionRequired) },
        )
    }

    private fun openWebUrl(redirectUrl: String) {
        webManager.openInternal(context = requireContext(), url = redirectUrl)
    }

    private fun showError(error: CharSequence) {
        val notice = Notice.createError(error)
        showNoticeSnackbar(notice).show()
    }

    private fun handleArguments() {
        handleGameArgument()
        handleTrafficTicketsArgument()
    }

    /**
     * The game id is consumed once: the key is removed from this fragment's and the parent's
     * arguments, so repeated onViewCreated or onResume calls, or a recreated child, do not start
     * the game again; a value that is not a GameId leaves the key in place.
     */
    private fun handleGameArgument() {
        val args = arguments ?: return

        val gameId = args.getSerializable("ru.quasano.money.action.START_GAME") as? GameId
            ?: return

        args.remove("ru.quasano.money.action.START_GAME")
        arguments = args
        parentFragment?.arguments?.remove("ru.quasano.money.action.START_GAME")
        // When the handler reports the game ready, its url opens in the in-app browser.
        catalogDeeplinkHandler.handleGame(
            gameId,
            onGameReady = { webManager.openInternal(requireContext(), it.url) })
    }

    /**
     * getBoolean yields false for a missing key, so no flag means nothing happens.
     */
    private fun handleTrafficTicketsArgument() {
        val args = arguments ?: return

        if (args.getBoolean("ru.quasano.money.action.START_TRAFFIC_TICKETS")) {
            // The cast fails with ClassCastException if the fragment is detached or hosted outside
            // a FragmentActivity. The fines open once the running fragment transaction is done, as
            // they show their progress at once.
            val activity = context as FragmentActivity
            activity.window.decorView.post { activity.openFines(themeResolver, accountProvider) }
            args.remove("ru.quasano.money.action.START_TRAFFIC_TICKETS")
            arguments = args
            parentFragment?.arguments?.remove("ru.quasano.money.action.START_TRAFFIC_TICKETS")
        }
    }

    /**
     * The scanner result comes back through captureLauncher and is handled by CategoryActionHelper
     * with that launcher's request code.
     */
    private fun openBillScanner() {
        captureLauncher.launch(BillBarcodeScannerActivity.createIntent(requireContext()))
    }

    /**
     * Only request code 47 is handled, and only with RESULT_OK; cancelled results and every other
     * code are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // result of the fines flow
            47 -> {
                if (resultCode == Activity.RESULT_OK) {
                    handleFineIntent(
                        activity = requireActivity(),
                        profiler = profiler,
                        accountProvider = accountProvider,
                        referrerInfo = referrer,
                        analyticsSender = analyticsSender,
                        intent = data,
                    )
                }
            }
        }
    }

    /**
     * With no arguments or no START_QR key the flag is false; the key is removed before sending
     * TapOnQrIcon, so later account emissions do not trigger the scan again.
     */
    private fun handleQrArgument() {
        val shouldStartQr = arguments?.getBoolean("ru.quasano.money.action.START_QR") ?: false
        if (shouldStartQr) {
            arguments?.remove("ru.quasano.money.action.START_QR")
            viewModel.handleAction(CatalogAction.TapOnQrIcon)
        }
    }
}

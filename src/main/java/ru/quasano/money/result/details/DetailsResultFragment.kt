/*
 * Shows an operation's details in a bottom sheet and acts as the view for a lazily built
 * presenter, which gets this fragment in onStart and loses it in onStop. The presenter is
 * assembled from the launch arguments, the injected lateinit services and repositories that switch
 * to mock versions when mockPreferencesStorage says so. The presenter drives the screen through
 * the view callbacks: list items, loading, alert and error states, protection code and cancelation
 * dialogs, and navigation to repeat payments and transfers, autopayments, favorites, offers, chat
 * and web pages. User input flows back as actions through handleAction, from list clicks, retry
 * buttons, dialog buttons and activity results. When neither result nor exchange data is passed,
 * the screen counts as opened from history and stays open after repeat navigation.
 */
package ru.quasano.money.result.details

import account.prefs.di.AccountPrefsProvider
import account.AccountProvider
import app.actions2.UserActionHandler
import app.analytics2.AnalyticsArgs
import analytics4.AnalyticsListener
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.FrameLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageButton
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isEmpty
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.remoteconfig.RemoteConfigProvider
import app.resources.third.UrlOpener
import bank.lookup.BankFinder
import extensions.fromMap
import transfer.options.toStringMap
import ru.quasano.money.chatthreads.ChatActivity
import com.google.android.material.snackbar.Snackbar
import app.operation.model.AcceptIncomingTransferAction
import app.operation.model.AutoPaymentCreatedAction
import app.operation.model.AutoPaymentEditedAction
import app.operation.model.RejectIncomingTransferAction
import app.operation.model.DetailsResultAdapter
import app.operation.model.DetailsItem
import app.operation.model.CloseAction
import app.operation.model.ReloadAction
import app.operation.model.RetryAction
import app.operation.model.WebPaymentContinueAction
import details.mappers.OperationActionsProviderImpl
import details.mappers.OperationActionsProvider
import mock.MockOperationRepository
import mock.mockPreferencesStorage
import app.operation.error.CommonErrorViewEntity
import app.operation.error.ErrorViewEntity
import app.operation.error.OperationDetailsRepository
import app.operation.error.IllegalProtectionCodeErrorViewEntity
import app.operation.error.ActionRequiredErrorViewEntity
import app.injection.details.OperationDetailsCallbacks
import app.injection.details.OperationDetailsView
import core.actions.ActionPerformerFactory
import core.actions.NoticeDialogHandler
import core.actions.UserActionsPerformer
import errors.notices.ErrorResult
import errors.notices.ErrorHandlerOwner
import errors.notices.ErrorResults
import app.favorites.FavoritesApi
import app.favorites.StubFavoritesApi
import io.you.money.R
import offers3.OffersApi
import offersrepository.MockOfferApiRepository
import repository.OfferApiRepository
import app.res.OfferServiceConsumer
import app.dao.OperationDao
import app.dao.ShowcaseDao
import app.dao.LocalCategoriesStorage
import payment.api.StubPaymentApi
import payments.api.error.PaymentApiRepository
import account.prefs.AppPreferences
import app.operation.params.RepeatMobileOperationParams
import transferrepository.IncomingTransferRepositoryImpl
import app.operation.params.RepeatParamsProviderImpl
import payment.options.profiling.ThmPaymentOptionsProvider
import transfer.options.ProfiledTransferOptionsRepository
import details.mappers.OperationDigitalGoodsMapperImpl
import format.OperationFormatterImpl
import app.datetime.format.CurrencyFormatter
import details.mappers.OfferIntentsProviderImpl
import app.offers.mapping.OfferListMapperImpl
import details.mappers.OperationDetailsItemMapper
import app.injection.details.ResourceOperationMessages
import app.common.action.DefaultRunners
import app.operation.params.PaymentOperationParams
import app.operation.params.RepeatShowcaseOperationParams
import app.operation.params.RepeatTransferOperationParams
import ru.quasano.money.App
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.analytics.events.parameters.CategoryLevel
import ru.quasano.money.analytics.events.parameters.ReferrerInfo
import ru.quasano.money.analytics.events.parameters.ShowcaseInfo
import ru.quasano.money.velviren.model.AutoPayment
import ru.quasano.money.velviren.view.AutoPaymentCreationActivity
import ru.quasano.money.velviren.view.AutoPaymentEditActivity
import ru.quasano.money.velviren.view.AutoPaymentMode
import ru.quasano.money.core.actions.UserAction
import ru.quasano.money.core.errors.ErrorData
import ru.quasano.money.core.errors.ErrorSource
import ru.quasano.money.core.model.Currency
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.core.utils.Async
import ru.quasano.money.core.utils.extensions.findViewByIdInFragment
import ru.quasano.money.core.utils.extensions.showNoticeSnackbar
import ru.quasano.money.core.utils.extensions.showNoticeSnackbarInView
import ru.quasano.money.core.utils.extensions.withFragmentManager
import ru.quasano.money.core.view.fragments.YmBottomSheetFragment
import ru.quasano.money.renreMex.model.CurrencyExchangeDetailsEntity
import ru.quasano.money.favorites.FavoriteEditActivity
import ru.quasano.money.favorites.di.FavoritesFeatureComponentHolder
import ru.quasano.money.identification.IdentificationStatusesActivity
import ru.quasano.money.model.Operation
import ru.quasano.money.offers.details.OfferIntent
import ru.quasano.money.offers.details.presentation.OfferDetailsActivity
import ru.quasano.money.offers.entity.MerchantInfoViewEntity
import ru.quasano.money.offers.merchantInfo.OfferMerchantInfoBottomSheetDialog
import ru.quasano.money.offers.repository.OfferApiRepositoryImpl
import ru.quasano.money.operationDetails.model.HistoryRecord
import ru.quasano.money.operationDetails.net.OperationDetailsServiceFactory
import ru.quasano.money.operationDetails.paymentOrder.PaymentOrderActivity
import ru.quasano.money.operationDetails.repository.OperationDetailsRepositoryImpl
import ru.quasano.money.payments.PaymentParamsBundle
import ru.quasano.money.payments.api.repository.PaymentApiRepositoryImpl
import ru.quasano.money.payments.payment.MobileActivity
import ru.quasano.money.payments.payment.PaymentsActivity
import ru.quasano.money.payments.payment.ShowcasePaymentsActivity
import ru.quasano.money.payments.payment.v4.PaymentsApiFactory
import ru.quasano.money.result.details.adapter.factory.OperationActionsItemsFactoryImpl
import ru.quasano.money.result.details.adapter.factory.OperationDetailsItemsFactoryImpl
import ru.quasano.money.result.details.model.OperationIds
import ru.quasano.money.result.details.model.OperationRepositoryImpl
import ru.quasano.money.result.details.model.OperationResultData
import ru.quasano.money.transfers.TransferActivity
import ru.quasano.money.transfers.TransfersApiFactory
import ru.quasano.money.transfers.form.TransferRepeatActivity
import ru.quasano.money.transfers.repository.TransferApiRepositoryImpl
import ru.quasano.money.transfers.repository.TransferOptionsParams
import ru.quasano.money.transfers.repository.TransferParamsBundle
import ru.quasano.money.utils.ClipboardUtils
import ru.quasano.money.utils.secure.ConfirmationController
import ru.quasano.money.utils.secure.Credentials
import ru.evtatia.sdk.gui.dialog.ProgressDialog
import com.vk.core.extensions.hide
import com.vk.core.extensions.show
import ru.evtatia.sdk.gui.utils.notice.showAccentMessageRes
import ru.evtatia.sdk.gui.utils.notice.showSuccessMessage
import ru.evtatia.sdk.gui.utils.notice.showWarningMessage
import ru.evtatia.sdk.gui.widget.StateFlipViewGroup
import ru.evtatia.sdk.gui.widget.button.SecondaryButtonView
import ru.evtatia.sdk.gui.widget.text.TextBodyView
import ru.evtatia.sdk.yooprofiler.YooProfiler
import callador.ShowcaseReferenceUtils
import transfer.options.TransferRecipientParams
import viewutils.BottomSpaceItemDecoration
import app.util3.EditTextUtils

/**
 * Fragment used for showing information about operation.
 */
class DetailsResultFragment : YmBottomSheetFragment(), OperationDetailsView, OfferServiceConsumer, ErrorHandlerOwner {

    /**
     * Read once when the fragment instance is constructed; outside mock mode it supplies the
     * favorites API used by favoriteRepository.
     */
    private val favoritesComponent = FavoritesFeatureComponentHolder.component

    /**
     * This view and the ones below are looked up on first read and then cached, so they may only
     * be touched after onCreateView has inflated fragment_details_result; requireNotNull throws
     * IllegalArgumentException if a lookup returns null.
     */
    private val coordinator: CoordinatorLayout
            by lazy { requireNotNull(findViewByIdInFragment<CoordinatorLayout>(R.id.coordinator)) }

    private val stateFlipper: StateFlipViewGroup
            by lazy { requireNotNull(findViewByIdInFragment<StateFlipViewGroup>(R.id.state_flipper)) }

    private val emptyContainer: FrameLayout
            by lazy { requireNotNull(findViewByIdInFragment<FrameLayout>(R.id.empty_container)) }

    private val detailsEmptyView: View
            by lazy { requireNotNull(findViewByIdInFragment<View>(R.id.details_empty_view)) }

    /**
     * Kept only while the dialog exists, so showRecordDetails and showRecord can refuse to open a
     * second copy; the dismiss listeners reset these fields to null.
     */
    private var protectionCodeDialog: Dialog? = null
    private var cancelationDialog: Dialog? = null

    private val contentList: RecyclerView
            by lazy { requireNotNull(findViewByIdInFragment<RecyclerView>(R.id.content_list)) }

    private val webPaymentContinueLayout: FrameLayout
            by lazy { requireNotNull(findViewByIdInFragment<FrameLayout>(R.id.web_payment_continue_layout)) }

    /**
     * Used by showErrorView through ErrorResults.report. It overrides showNotice so a notice
     * appears as a snackbar anchored in the coordinator. Its action performer handles only web
     * page opening. First access calls requireActivity, so it must happen while the fragment is
     * attached.
     */
    override val errorHandler: NoticeDialogHandler by lazy {
        object : NoticeDialogHandler(requireActivity(), createActionPerformer()) {
            override fun showNotice(bundle: ErrorResult) {
                val notice = bundle.notice
                showNoticeSnackbarInView(notice, coordinator).show()
            }
        }
    }

    /**
     * Assigned in onViewCreated; showEmptyState reads it, so that callback must not arrive before
     * the view exists.
     */
    private lateinit var confirmationController: ConfirmationController

    /**
     * This field and the injected services below are assigned from outside this class. Each must
     * be set before the presenter or a repository that reads it is first built, otherwise Kotlin
     * throws UninitializedPropertyAccessException.
     */
    lateinit var profiler: YooProfiler

    lateinit var accountProvider: AccountProvider

    lateinit var analyticsSender: AnalyticsListener

    lateinit var accountPrefsProvider: AccountPrefsProvider

    lateinit var prefs: AppPreferences

    lateinit var webManager: UrlOpener

    lateinit var banksManager: BankFinder

    lateinit var operationsDatabaseRepository: OperationDao

    lateinit var showcaseReferenceRepository: ShowcaseDao

    lateinit var showcaseRepresentationRepository: LocalCategoriesStorage

    lateinit var applicationConfig: RemoteConfigProvider

    /**
     * The mock flag is checked once, on first access, and the choice stays fixed for this
     * instance. The real repository receives the authorized client and the service as lambdas, so
     * they are obtained when the repository invokes them, not here.
     */
    private val operationRepository: OperationDetailsRepository by lazy {
        if (mockPreferencesStorage.isMockEnabled) {
            MockOperationRepository()
        } else {
            OperationRepositoryImpl(
                operationsDatabaseRepository,
                { App.getAuthorizedClient() },
                { OperationDetailsServiceFactory.createService() }
            )
        }
    }

    /**
     * Passed in only when the screen follows a just-made operation; it also supplies the return
     * url and web payment source for the web payment continue button.
     */
    private val operationResultData: OperationResultData? by lazy {
        arguments?.getParcelable(ARG_OPERATION_RESULT_DATA)
    }

    private val currencyExchangeResultData: CurrencyExchangeDetailsEntity? by lazy {
        arguments?.getParcelable(ARG_CURRENCY_EXCHANGE_DATA)
    }

    /**
     * Telling history screens apart rests solely on both data arguments being absent. The flag
     * keeps the sheet open after repeat navigation (see dismissIfNeeded) and is also given to the
     * presenter and two item mappers.
     */
    private val isOpenedFromHistory by lazy { operationResultData == null && currencyExchangeResultData == null }

    private val categoryLevel: CategoryLevel? by lazy {
        arguments?.getParcelable("ru.quasano.money.extra.CATEGORY_LEVEL")
    }

    private val showcaseInfo: ShowcaseInfo? by lazy {
        arguments?.getParcelable("ru.quasano.money.extra.SHOWCASE_INFO")
    }

    /**
     * Callers of newInstance must pass a non-null referrerInfo: first access throws
     * IllegalArgumentException when the argument is absent. analyticsBundle reads it, so building
     * the presenter already enforces this.
     */
    private val referrerInfo: ReferrerInfo by lazy {
        arguments?.getParcelable<ReferrerInfo>("ru.quasano.money.extra.REFERRER_INFO")
            ?: throw IllegalArgumentException("Required value was null.")
    }

    /**
     * A missing flag reads as false, as does the accept flag below.
     */
    private val isRepeatDetails: Boolean by lazy {
        arguments?.getBoolean(ARG_IS_REPEAT_DETAILS) ?: false
    }

    private val shouldStartAccept: Boolean by lazy {
        arguments?.getBoolean(ARG_START_ACCEPT) ?: false
    }

    /**
     * Empty when newInstance stored no bundle. These pairs are added to repeated mobile and
     * showcase payments.
     */
    private val additionalPaymentParameters: Map<String, String> by lazy {
        val bundle = arguments?.getBundle(ARG_ADDITIONAL_PAYMENT_PARAMETERS)
        bundle?.toStringMap() ?: emptyMap()
    }

    /**
     * The mock provider is built without the isRepeatDetails flag; only the real factory receives
     * it.
     */
    private val operationActionsItemsFactory: OperationActionsProvider by lazy {
        if (mockPreferencesStorage.isMockEnabled) {
            OperationActionsProviderImpl(resources)
        } else {
            OperationActionsItemsFactoryImpl(resources, isRepeatDetails)
        }
    }

    /**
     * Analytics arguments handed to the presenter, built from category level, showcase info and
     * referrer.
     */
    private val analyticsBundle: Bundle by lazy {
        AnalyticsArgs.newBuilder()
            .withCategoryLevel(categoryLevel)
            .withShowcaseInfo(showcaseInfo)
            .withReferrerInfo(referrerInfo)
            .bundle
    }

    private val favoriteRepository: FavoritesApi by lazy {
        if (mockPreferencesStorage.isMockEnabled) {
            StubFavoritesApi()
        } else {
            favoritesComponent.favoritesApi.getDefault()
        }
    }

    /**
     * The bound reference presenter::handleAction evaluates presenter when the adapter is created,
     * so assigning the adapter in onViewCreated is what first builds the presenter.
     */
    private val listAdapter by lazy { DetailsResultAdapter(presenter::handleAction) }

    /**
     * Alert view for showAlert, inflated without being attached so showAlert can add it to
     * emptyContainer once. Its button sends ReloadAction, while the retry button on
     * detailsEmptyView sends RetryAction.
     */
    private val emptyView: View by lazy {
        LayoutInflater.from(requireContext())
            .inflate(R.layout.view_empty_state_vertical_action, emptyContainer, false).apply {
                findViewById<AppCompatImageButton>(R.id.empty_icon).setImageDrawable(
                    AppCompatResources.getDrawable(
                        requireContext(),
                        R.drawable.ic_close_m
                    )
                )
                findViewById<SecondaryButtonView>(R.id.empty_action).apply {
                    text = getString(R.string.action_try_again)
                    setOnClickListener { presenter.handleAction(ReloadAction) }
                }
            }

    }

    /**
     * Set by onServiceCreated. Outside mock mode it is read when offerApiRepository is built
     * together with the presenter, so the service must arrive before onViewCreated runs.
     */
    private lateinit var offerApi: OffersApi

    private val offerApiRepository: OfferApiRepository by lazy {
        if (mockPreferencesStorage.isMockEnabled) {
            MockOfferApiRepository(requireContext())
        } else {
            OfferApiRepositoryImpl(offerApi) {
                // The installation identifier is read every time the repository invokes this
                // lambda, not once at construction.
                prefs.installationIdentifierPreference().value ?: ""
            }
        }
    }

    private val paymentApiRepository: PaymentApiRepository by lazy {
        if (mockPreferencesStorage.isMockEnabled) {
            StubPaymentApi()
        } else {
            PaymentApiRepositoryImpl { PaymentsApiFactory.service }
        }
    }

    /**
     * OperationIds is required and throws IllegalArgumentException if missing. Repeat parameters
     * come from RepeatParamsProviderImpl, which combines operation details with profiled payment
     * options and profiled transfer options. The Credentials check and the remote config limits
     * are passed as lambdas, so they are read each time the presenter invokes them rather than
     * frozen here.
     */
    private val presenter: OperationDetailsCallbacks by lazy {
        DetailsResultPresenter(
            arguments?.getParcelable<OperationIds>(ARG_OPERATION_IDS)
                ?: throw IllegalArgumentException("Required value was null."),
            isOpenedFromHistory,
            operationResultData,
            currencyExchangeResultData,
            operationRepository,
            favoriteRepository,
            IncomingTransferRepositoryImpl(analyticsSender),
            offerApiRepository,
            RepeatParamsProviderImpl(
                OperationDetailsRepositoryImpl { OperationDetailsServiceFactory.createService() },
                ThmPaymentOptionsProvider(
                    profiler,
                    accountProvider,
                    PaymentApiRepositoryImpl(PaymentsApiFactory::service),
                    analyticsSender
                ),
                paymentApiRepository,
                ProfiledTransferOptionsRepository(
                    profiler,
                    TransferApiRepositoryImpl(TransfersApiFactory::service),
                    analyticsSender,
                    accountProvider
                )
            ),
            OperationDigitalGoodsMapperImpl(resources),
            operationActionsItemsFactory,
            OperationDetailsItemsFactoryImpl(
                resources,
                OperationFormatterImpl(resources, CurrencyFormatter()),
                accountProvider,
                isOpenedFromHistory
            ),
            OfferIntentsProviderImpl(OfferListMapperImpl(requireContext())),
            OperationDetailsItemMapper(
                requireContext(),
                showcaseReferenceRepository,
                showcaseRepresentationRepository,
                isOpenedFromHistory,
                CurrencyFormatter(),
                banksManager
            ),
            accountProvider,
            { Credentials.isEnabled() },
            analyticsSender,
            ResourceOperationMessages(resources),
            isRepeatDetails,
            shouldStartAccept,
            { applicationConfig.limits },
            analyticsBundle,
            DefaultRunners()
        )
    }

    /**
     * All three launchers are registered in field initializers because an activity result launcher
     * has to be registered before the fragment is created; each one forwards its result to a
     * private handler below.
     */
    private val autoPaymentEditLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onAutoPaymentEdited(it)
        }

    private val autoPaymentCreationLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onAutoPaymentCreated(it)
        }

    private val favoriteEditLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onFavoriteEdited(it)
        }

    /**
     * Only inflates; view lookups and wiring wait for onViewCreated.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        return inflater.inflate(R.layout.fragment_details_result, container, false)
    }

    /**
     * attachView here and detachView in onStop pair up, so each restart attaches the same lazily
     * built presenter again.
     */
    override fun onStart() {
        super.onStart()
        presenter.attachView(this)
    }

    override fun onStop() {
        super.onStop()
        presenter.detachView()
    }

    /**
     * Order matters: assigning the adapter builds the presenter, which
     * ConfirmationController.getOrCreate then receives; setupErrorView must run after inflation
     * because it fills detailsEmptyView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        contentList.apply {
            addItemDecoration(
                BottomSpaceItemDecoration(
                    resources.getDimensionPixelSize(R.dimen.ym_space5XL)
                )
            )
            adapter = listAdapter
        }

        withFragmentManager {
            confirmationController = ConfirmationController.getOrCreate(it, presenter)
        }

        setupErrorView()

        // The callback ignores the delivered value and always calls presenter.finish; it is tied
        // to this fragment's lifecycle at the STARTED state.
        accountProvider.observe(this, Lifecycle.State.STARTED) {
            presenter.finish()
        }
    }

    /**
     * Repeat parameters win over the original paymentParameters when present, and the extra
     * parameters from the arguments travel alongside. Afterwards the sheet is dismissed unless it
     * was opened from history.
     */
    override fun repeatMobileOperation(repeatMobileOperationParams: RepeatMobileOperationParams) {
        startActivity(
            MobileActivity.newIntentWithParams(
                requireContext(),
                repeatMobileOperationParams.repeatPaymentParams ?: repeatMobileOperationParams.paymentParameters,
                repeatMobileOperationParams.repeatPaymentOptions,
                additionalPaymentParameters
            )
        )
        dismissIfNeeded()
    }

    /**
     * Two bundle slots are passed as null; everything else comes from the presenter's params plus
     * this screen's referrer.
     */
    override fun repeatPayment(paymentOperationParams: PaymentOperationParams) {
        val paymentParamsBundle = PaymentParamsBundle(
            paymentOperationParams.paymentParams,
            paymentOperationParams.paymentForm,
            null,
            paymentOperationParams.paymentOptions,
            paymentOperationParams.repeatPaymentOptions,
            null,
            referrerInfo,
            paymentOperationParams.tmxSessionId,
            paymentOperationParams.operationId
        )
        startActivity(PaymentsActivity.createIntent(requireContext(), paymentParamsBundle))
        dismissIfNeeded()
    }

    override fun repeatShowcaseOperation(repeatShowcaseOperationParams: RepeatShowcaseOperationParams) {
        var patternId = repeatShowcaseOperationParams.operation.patternId
        val paymentParameters = repeatShowcaseOperationParams.operation.paymentParameters
        try {
            // Numeric pattern ids go through ShowcaseReferenceUtils.replaceIfListed. A non-numeric id throws
            // NumberFormatException here and is deliberately kept as it was, so text ids still
            // reach the showcase.
            patternId = ShowcaseReferenceUtils.replaceIfListed(patternId.toLong()).toString()
        } catch (e: NumberFormatException) {
            // do nothing
        }

        // With no saved parameters only the pattern is opened, and the early return skips
        // dismissIfNeeded, so the sheet stays open in this case.
        if (paymentParameters == null) {
            startActivity(
                ShowcasePaymentsActivity.buildIntent(
                    context = requireContext(),
                    patternId = patternId,
                    referrerInfo = referrerInfo
                )
            )
            return
        }

        // In formState + additionalPaymentParameters the right-hand map wins on equal keys: {k=1}
        // + {k=2} yields k=2. The extra map is also passed on its own as additionalPaymentParams.
        val formState = repeatShowcaseOperationParams.repeatPaymentParams ?: paymentParameters
        startActivity(
            ShowcasePaymentsActivity.buildIntent(
                context = requireContext(),
                patternId = patternId,
                params = formState + additionalPaymentParameters,
                repeatPaymentOptions = repeatShowcaseOperationParams.repeatPaymentOptions,
                referrerInfo = referrerInfo,
                additionalPaymentParams = additionalPaymentParameters
            )
        )
        dismissIfNeeded()
    }

    /**
     * The payment params map is always empty here; recipient data travels in TransferOptionsParams
     * and TransferRecipientParams. A null recipient throws IllegalArgumentException before any
     * activity starts, and null transfer options become an empty list.
     */
    override fun repeatTransfer(repeatTransferOperationParams: RepeatTransferOperationParams) {
        val groupedParams: Map<String, String> = emptyMap()
        val transferParamsBundle = TransferParamsBundle(
            paymentParams = groupedParams,
            transferOptionsParams = TransferOptionsParams(
                transferOptions = repeatTransferOperationParams.transferOptions ?: emptyList(),
                recipientInfo = repeatTransferOperationParams.recipientInfo
            ),
            referrer = referrerInfo,
            tmxSessionId = repeatTransferOperationParams.tmxSessionId,
            transferRecipientParams = TransferRecipientParams(
                recipient = repeatTransferOperationParams.recipient ?: throw IllegalArgumentException("Required value was null.")
            )
        )
        startActivity(TransferActivity.createIntent(requireContext(), transferParamsBundle))

        dismissIfNeeded()
    }

    /**
     * Asks for confirmation before rejecting an incoming transfer; a call while the dialog is
     * showing does nothing. Yes sends RejectIncomingTransferAction through onCancelationConfirmed,
     * No only closes, and any dismissal clears cancelationDialog.
     */
    override fun showRecord(record: HistoryRecord) {
        if (cancelationDialog?.isShowing == true) return

        cancelationDialog = AlertDialog.Builder(requireContext(), R.style.DefaultDialog)
            .setTitle(R.string.p2p_cancelation_confirmation_dialog_title)
            .setMessage(R.string.p2p_cancelation_confirmation_dialog_message)
            .setPositiveButton(R.string.yes) { dialog, which ->
                onCancelationConfirmed(record, dialog, which)
            }
            .setNegativeButton(R.string.no, null)
            .setOnDismissListener(::clearCancelationDialog)
            .create()
            .also(AlertDialog::show)
    }

    /**
     * Opens the payment order screen for the given history record id.
     */
    override fun showRecordById(historyRecordId: String) {
        startActivity(PaymentOrderActivity.createIntent(requireContext(), historyRecordId))
    }

    /**
     * The dialog layout is inflated with no parent because AlertDialog.setView attaches it; the
     * lint warning for that is suppressed. Only one protection code dialog can be open; Apply
     * hands the layout to onProtectionCodeApplied, which reads the typed code from it.
     */
    @SuppressLint("InflateParams")
    override fun showRecordDetails(historyRecord: HistoryRecord) {

        if (protectionCodeDialog?.isShowing == true) return

        val context: Context = requireContext()
        val layout = LayoutInflater.from(context).inflate(R.layout.dlg_protection_code, null)
        protectionCodeDialog = AlertDialog.Builder(context, R.style.DefaultDialog)
            .setTitle(R.string.frg_operation_details_code_protection_input_title)
            .setView(layout)
            .setPositiveButton(R.string.frg_operation_details_apply_uncompleted) { dialog, which ->
                onProtectionCodeApplied(layout, historyRecord, dialog, which)
            }
            .setNegativeButton(R.string.currency_accounts_cancel, null)
            .setOnDismissListener(::clearProtectionCodeDialog)
            .create()
            .apply {
                // Requests the soft keyboard together with the dialog so the code can be typed at
                // once.
                window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
            }
            .also(AlertDialog::show)
    }

    /**
     * Starts autopayment creation in pre-approved mode; the result returns through
     * onAutoPaymentCreated.
     */
    override fun showOperationCurrency(operationId: String, currency: Currency) {
        val intent = AutoPaymentCreationActivity.createIntent(
            requireContext(),
            operationId,
            AutoPaymentMode.PRE_APPROVED,
            referrerInfo,
            currency
        )
        autoPaymentCreationLauncher.launch(intent)
    }

    /**
     * Starts editing an existing autopayment; the result returns through onAutoPaymentEdited.
     */
    override fun showAutoPayment(autoPayment: AutoPayment) {
        autoPaymentEditLauncher.launch(
            AutoPaymentEditActivity.createIntent(
                requireContext(),
                autoPayment,
                AutoPaymentMode.PRE_APPROVED,
                referrerInfo
            )
        )
    }

    /**
     * Starts renaming with the given title and id; onFavoriteEdited handles whatever result comes
     * back.
     */
    override fun showTitledInfo(title: String, id: String) {
        val intent = FavoriteEditActivity.newIntent(requireContext(), title, id)
        favoriteEditLauncher.launch(intent)
    }

    /**
     * Opens the repeat transfer form for the operation and then dismisses unless the screen came
     * from history.
     */
    override fun repeatOperation(operation: Operation) {
        startActivity(
            TransferRepeatActivity
                .newIntent(requireContext(), operation, referrerInfo)
        )

        dismissIfNeeded()
    }

    /**
     * The four open methods differ: openBrowser, openUrl and openWebPage use the internal opener,
     * openLink the external one, and only openLink and openWebPage dismiss the sheet. Without an
     * attached activity none of them does anything.
     */
    override fun openBrowser(uri: String) {
        getActivity()?.let {
            webManager.openInternal(it, uri)
        }
    }

    override fun openUrl(url: CharSequence) {
        getActivity()?.let {
            webManager.openInternal(it, url.toString())
        }
    }

    override fun openLink(link: String) {
        getActivity()?.let {
            webManager.openExternal(it, link)
            dismissDialog()
        }
    }

    override fun openWebPage(url: String) {
        getActivity()?.let {
            webManager.openInternal(it, url)
            dismissDialog()
        }
    }

    /**
     * Offer analytics carry only the referrer, unlike analyticsBundle, which also holds category
     * level and showcase info.
     */
    override fun openOffer(offer: OfferIntent) {
        val analyticsParameters = AnalyticsArgs.newBuilder()
            .withReferrerInfo(referrerInfo)
            .bundle
        startActivity(OfferDetailsActivity.createIntent(requireContext(), offer, analyticsParameters))
    }

    /**
     * Opens support chat with a prefilled message that contains the operation id.
     */
    override fun openOperation(operationId: String) {
        startActivity(
            ChatActivity.createIntent(
                requireContext(),
                getString(R.string.chat_autofill_message_with_operation_id, operationId)
            )
        )
    }

    /**
     * Shares the content as plain text through the system chooser.
     */
    override fun showContent(content: String) {
        startActivity(
            Intent.createChooser(
                Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_TEXT, content)
                    type = "text/plain"
                },
                getString(R.string.details_result_digital_goods_share_title)
            )
        )
    }

    /**
     * Copies the value to the clipboard; nothing is shown to the user here.
     */
    override fun showValue(value: CharSequence) {
        ClipboardUtils.copyToClipboard(requireContext(), value)
    }

    /**
     * Success snackbar with ym_elevationL elevation. The favorites widget refresh broadcast is
     * sent even when there is no view to show the snackbar in.
     */
    override fun showSnackbar(text: CharSequence) {
        getView()?.let { view ->
            view.showSuccessMessage(text)?.let {
                it.view.elevation = resources.getDimension(R.dimen.ym_elevationL)
                it.show()
            }
        }

        App.broadcastInternally(Intent("ru.quasano.money.action.REFRESH_FAVORITES_WIDGET"))
    }

    /**
     * Same as showSnackbar but with the warning style and no widget broadcast.
     */
    override fun showWarning(warning: CharSequence) {
        getView()?.let { view ->
            view.showWarningMessage(warning)?.let {
                it.view.elevation = resources.getDimension(R.dimen.ym_elevationL)
                it.show()
            }
        }
    }

    override fun showMerchantInfoDialog(merchantInfo: MerchantInfoViewEntity, erid: String?) {
        withFragmentManager {
            OfferMerchantInfoBottomSheetDialog.show(it, merchantInfo, erid)
        }
    }

    /**
     * The alert view is added only when the container is still empty, so later alerts reuse it and
     * just replace its text before the flipper switches to the empty state.
     */
    override fun showAlert(alert: CharSequence) {
        if (emptyContainer.isEmpty()) {
            emptyContainer.addView(emptyView)
        }
        emptyView.findViewById<TextBodyView>(R.id.empty_text).apply {
            text = alert
        }
        stateFlipper.showEmpty()
    }

    /**
     * The web payment continue layout is only ever shown here; a false flag leaves it as it was.
     * The click listener is set again on every call with the flag true.
     */
    override fun showItems(items: List<DetailsItem>, isWebPaymentContinue: Boolean) {
        listAdapter.submitList(items)

        if (isWebPaymentContinue) {
            webPaymentContinueLayout.apply {
                findViewById<View>(R.id.web_payment_continue_button).setOnClickListener(::onWebPaymentContinueClick)
                show()
            }
        }

        stateFlipper.showContent()
    }

    /**
     * Shows or hides detailsEmptyView, the view that setupErrorView fills; the hide variant below
     * reverses it.
     */
    override fun showLoading() {
        detailsEmptyView.show()
    }

    override fun hideLoading() {
        detailsEmptyView.hide()
    }

    /**
     * The progress dialog lives in the fragment manager, so hideProgress must go through it as
     * well.
     */
    override fun showProgress() {
        withFragmentManager { ProgressDialog.show(it) }
    }

    override fun hideProgress() {
        withFragmentManager { ProgressDialog.hide(it) }
    }

    /**
     * Returns quietly when the fragment has no context or view. The snackbar's button opens
     * identification statuses, and the snackbar stays for LENGTH_LONG with raised elevation.
     */
    override fun showIdentificationRequiredMessage() {
        val context = context ?: return
        val view = view ?: return
        view.showAccentMessageRes(
            R.string.operation_identification_required,
            R.string.operation_identification_required_button
        ) { startActivity(IdentificationStatusesActivity.createIntent(context)) }
            .apply {
                setDuration(Snackbar.LENGTH_LONG)
                view.let {
                    this.view.elevation = it.resources.getDimension(R.dimen.ym_elevationL)
                }
                show()
            }
    }

    /**
     * Each error entity becomes ErrorData plus extras: an action-required error adds its external
     * action uri under "uri", an illegal protection code error adds the remaining attempts when
     * known, and a common error adds none. Both incoming transfer cases are tagged
     * INCOMING_TRANSFER_ACCEPT.
     */
    override fun showErrorView(errorViewEntity: ErrorViewEntity) {
        val bundle = Bundle()
        val errorData = when (errorViewEntity) {
            is ActionRequiredErrorViewEntity -> ErrorData(errorViewEntity.error, ErrorSource.INCOMING_TRANSFER_ACCEPT).also {
                bundle.putString("uri", errorViewEntity.extActionUri)
            }
            is IllegalProtectionCodeErrorViewEntity -> ErrorData(errorViewEntity.error, ErrorSource.INCOMING_TRANSFER_ACCEPT).also {
                errorViewEntity.protectionCodeAttemptsAvailable?.let { retryTime -> bundle.putInt("ru.quasano.money.extra.QUANTITY", retryTime) }
            }
            is CommonErrorViewEntity -> ErrorData(errorViewEntity.error)
        }

        ErrorResults.report(requireContext(), errorHandler, errorData, bundle)
    }

    /**
     * Only sets RESULT_OK on the host activity; it neither finishes it nor changes this view.
     */
    override fun showRetry() {
        requireActivity().setResult(Activity.RESULT_OK)
    }

    /**
     * Switches the flipper to its progress state.
     */
    override fun finishScreen() {
        stateFlipper.showProgress()
    }

    override fun close() {
        dismissDialog()
    }

    /**
     * Delegates to confirmationController, which exists only after onViewCreated.
     */
    override fun showEmptyState() {
        confirmationController.resumeAuthentication()
    }

    override fun showError(error: CharSequence) {
        showNoticeSnackbar(Notice.createError(error)).show()
    }

    /**
     * Supplies offerApi; outside mock mode this must happen before onViewCreated builds the
     * presenter.
     */
    override fun onServiceCreated(service: OffersApi) {
        offerApi = service
    }

    /**
     * Performer for errorHandler with only the OPEN_WEB_PAGE action registered.
     */
    private fun createActionPerformer(): UserActionHandler {
        return UserActionsPerformer.createActionsPerformer()
            .addDescriptor(
                ActionPerformerFactory.createPerformer(requireContext(), UserAction.OPEN_WEB_PAGE)
            )
    }

    /**
     * Fills detailsEmptyView with a close icon, the details error title and a retry button wired
     * to onErrorRetryClick.
     */
    private fun setupErrorView() {
        detailsEmptyView.apply {
            findViewById<AppCompatImageButton>(R.id.empty_icon).setImageDrawable(
                AppCompatResources.getDrawable(requireContext(), R.drawable.ic_close_m)
            )
            findViewById<TextBodyView>(R.id.empty_text).text =
                getString(R.string.details_result_operation_details_error_title)
            findViewById<SecondaryButtonView>(R.id.empty_action).apply {
                text = getString(R.string.action_try_again)
                setOnClickListener(::onErrorRetryClick)
            }
        }
    }

    private fun onErrorRetryClick(@Suppress("UNUSED_PARAMETER") view: View) {
        presenter.handleAction(RetryAction)
    }

    /**
     * Only RESULT_OK carrying both an operation id and a Currency extra reaches the presenter; a
     * cancel, a missing id or an extra of another type is dropped. Example: RESULT_OK with an id
     * but no currency sends nothing.
     */
    private fun onAutoPaymentCreated(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val operationId = result.data?.getStringExtra("ru.quasano.money.extra.OPERATION_ID")
            val currencyCode = (result.data?.getSerializableExtra("ru.quasano.money.extra.EXTRA_CURRENCY") as? Currency)?.alphaCode

            if (operationId != null && currencyCode != null) {
                presenter.handleAction(AutoPaymentCreatedAction(operationId, currencyCode))
            }
        }
    }

    /**
     * Same checks as onAutoPaymentCreated, but the presenter receives AutoPaymentEditedAction.
     */
    private fun onAutoPaymentEdited(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val operationId = result.data?.getStringExtra("ru.quasano.money.extra.OPERATION_ID")
            val currencyCode = (result.data?.getSerializableExtra("ru.quasano.money.extra.EXTRA_CURRENCY") as? Currency)?.alphaCode
            if (operationId != null && currencyCode != null) {
                presenter.handleAction(AutoPaymentEditedAction(operationId, currencyCode))
            }
        }
    }

    /**
     * Rename success is counted only on RESULT_OK, but CloseAction is sent for every result, a
     * cancel included.
     */
    private fun onFavoriteEdited(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            analyticsSender.onEvent(AnalyticsEvent("history.OperationDetails.RenameSuccess"))
        }
        presenter.handleAction(CloseAction)
    }

    /**
     * Screens opened from history stay open after repeat navigation; all others are dismissed.
     */
    private fun dismissIfNeeded() {
        if (!isOpenedFromHistory) {
            dismissDialog()
        }
    }

    /**
     * The host activity must implement YmBottomSheetFragment.DialogListener, otherwise the cast
     * throws ClassCastException; requireActivity throws when the fragment is detached.
     */
    private fun dismissDialog() {
        (requireActivity() as YmBottomSheetFragment.DialogListener).onDismiss()
    }

    private fun onWebPaymentContinueClick(@Suppress("UNUSED_PARAMETER") view: View) {
        // When operationResultData is absent, as on history screens, returnUrl is null here.
        val returnUrl = operationResultData?.returnUrl
        // Without a return url the click does nothing. The web payment source may be null.
        if (returnUrl != null) {
            presenter.handleAction(
                WebPaymentContinueAction(
                    returnUrl,
                    operationResultData?.paymentFromWeb
                )
            )
        }
    }

    private fun onProtectionCodeApplied(
        layout: View,
        historyRecord: HistoryRecord,
        @Suppress("UNUSED_PARAMETER") dialogInterface: DialogInterface,
        @Suppress("UNUSED_PARAMETER") which: Int
    ) {
        // trim { it <= ' ' } strips spaces and control characters at both ends: "  1234\n" becomes
        // "1234". A code that is empty after trimming is not sent, and the dialog still closes as
        // usual for a positive button.
        val protectionCode =
            EditTextUtils.getTextOrEmpty(layout.findViewById<EditText>(R.id.protection_code))
                .toString().trim { it <= ' ' }
        if (protectionCode.isNotEmpty()) {
            presenter.handleAction(AcceptIncomingTransferAction(protectionCode, historyRecord))
        }
    }

    /**
     * Clearing the reference lets the next showRecordDetails open a fresh dialog.
     */
    private fun clearProtectionCodeDialog(@Suppress("UNUSED_PARAMETER") dialogInterface: DialogInterface) {
        protectionCodeDialog = null
    }

    private fun onCancelationConfirmed(
        historyRecord: HistoryRecord,
        @Suppress("UNUSED_PARAMETER") dialogInterface: DialogInterface,
        @Suppress("UNUSED_PARAMETER") which: Int
    ) {
        // Confirmation from showRecord's dialog; rejection is left to the presenter.
        presenter.handleAction(RejectIncomingTransferAction(historyRecord))
    }

    /**
     * Clearing the reference lets the next showRecord open a fresh dialog.
     */
    private fun clearCancelationDialog(@Suppress("UNUSED_PARAMETER") dialogInterface: DialogInterface) {
        cancelationDialog = null
    }

    /**
     * Argument keys written by newInstance and read back by the lazy properties above.
     */
    companion object {

        private const val ARG_OPERATION_IDS = "operation_ids"
        private const val ARG_OPERATION_RESULT_DATA = "operation_result_data"
        private const val ARG_CURRENCY_EXCHANGE_DATA = "currency_exchange_data"
        private const val ARG_IS_REPEAT_DETAILS = "is_repeat_details"
        private const val ARG_START_ACCEPT = "start_accept"
        private const val ARG_ADDITIONAL_PAYMENT_PARAMETERS = "additional_payment_parameters"

        /**
         * Reuses a DetailsResultFragment already registered under YmBottomSheetFragment.TAG,
         * otherwise creates one, and gives it a new arguments bundle. Nullable parcelables are
         * stored as null, and the additional parameters bundle is only added when a map is given.
         * The fragment is returned, not shown.
         */
        @JvmStatic
        fun newInstance(
            fragmentManager: FragmentManager,
            operationIds: OperationIds,
            resultData: OperationResultData?,
            currencyExchangeData: CurrencyExchangeDetailsEntity?,
            categoryLevel: CategoryLevel?,
            showcaseInfo: ShowcaseInfo?,
            referrerInfo: ReferrerInfo?,
            isRepeatDetails: Boolean,
            shouldStartAccept: Boolean,
            additionalPaymentParameters: Map<String, String>?
        ): DetailsResultFragment {
            return findOrCreateFragment(fragmentManager).apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_OPERATION_IDS, operationIds)
                    putParcelable(ARG_OPERATION_RESULT_DATA, resultData)
                    putParcelable(ARG_CURRENCY_EXCHANGE_DATA, currencyExchangeData)
                    putParcelable("ru.quasano.money.extra.CATEGORY_LEVEL", categoryLevel)
                    putParcelable("ru.quasano.money.extra.SHOWCASE_INFO", showcaseInfo)
                    putParcelable("ru.quasano.money.extra.REFERRER_INFO", referrerInfo)
                    putBoolean(ARG_IS_REPEAT_DETAILS, isRepeatDetails)
                    putBoolean(ARG_START_ACCEPT, shouldStartAccept)
                    additionalPaymentParameters?.let {
                        putBundle(ARG_ADDITIONAL_PAYMENT_PARAMETERS, fromMap(it))
                    }
                }
            }
        }

        /**
         * A fragment under that tag that is not a DetailsResultFragment is not reused; a new
         * instance is made instead.
         */
        private fun findOrCreateFragment(fragmentManager: FragmentManager): DetailsResultFragment {
            return fragmentManager
                .findFragmentByTag(YmBottomSheetFragment.TAG)
                .let { it as? DetailsResultFragment }
                ?: DetailsResultFragment()
        }
    }
}

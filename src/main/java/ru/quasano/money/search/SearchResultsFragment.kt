/*
 * Shows the results of a search query and turns taps on showcases, categories and past operations
 * into payment or details screens. The query comes from the arguments built by newInstance and is
 * handed to SearchResultsAdapter, which reports index progress and selections back through the
 * listener overrides. Repeating an operation is asynchronous: onOperationRepeated and
 * sendOperation store the session id returned by OperationService. The broadcast receiver,
 * registered in onAttach and removed in onDetach, accepts only responses carrying that id, moving
 * from details to routeOperation and from repeat options to startPaymentFlow. sessionId,
 * selectedOperation, operationType and isActive are the state shared along this path.
 */
package ru.quasano.money.search

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ProgressBar
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import app.ActivityLaunchers
import app.dao.LocalCategoriesStorage
import app.dao.SearchQueryDao
import app.dao.ShowcaseDao
import app.datetime.format.DeviceUtils
import app.resources.third.UrlOpener
import app.utils.extensions.canRepeat
import account.AccountListener
import account.AccountProvider
import account.prefs.di.AccountPrefsProvider
import analytics4.AnalyticsListener
import broadcast.IntentDispatcher
import io.you.money.R
import errors.notices.ErrorHandlerOwner
import errors.notices.ErrorResults
import kotlinx.coroutines.Dispatchers
import paymentoptions.AmountEditableRepeatPaymentOption
import paymentoptions.PaymentOption
import paymentoptions.RepeatPaymentOption
import callador.ShowcaseReferenceUtils
import profiling.PaymentProfiler
import search.IndexListener
import search.ShowcaseListener
import showcase.element.ShowcaseCategory
import ui.adapter.ItemListAdapter
import ui.theme.ThemeRepository
import extensions.toMap
import com.vk.core.extensions.show
import com.vk.core.extensions.hide
import ru.quasano.money.App
import ru.quasano.money.CategoryActionHelper
import ru.quasano.money.analytics.events.parameters.ReferrerInfo
import ru.quasano.money.core.errors.ErrorCode
import ru.quasano.money.core.errors.ErrorData
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.core.utils.Async
import ru.quasano.money.core.utils.extensions.findViewByIdInFragment
import ru.quasano.money.core.utils.extensions.showNoticeSnackbar
import ru.quasano.money.fines.handleFineIntent
import ru.quasano.money.model.Operation
import ru.quasano.money.model.OperationParcelable
import ru.quasano.money.payments.PaymentParamsBundle
import ru.quasano.money.payments.ShowcaseReferenceParcelable
import ru.quasano.money.payments.api.repository.PaymentApiRepositoryImpl
import ru.quasano.money.payments.model.PaymentForm
import ru.quasano.money.payments.model.parcelable.v4.RepeatPaymentOptionParcelable
import ru.quasano.money.payments.payment.MobileActivity
import ru.quasano.money.payments.payment.PaymentsActivity
import ru.quasano.money.payments.payment.ShowcasePaymentsActivity
import ru.quasano.money.payments.payment.v4.PaymentsApiFactory
import ru.quasano.money.result.details.DetailsResultActivity
import ru.quasano.money.result.details.model.OperationIds
import ru.quasano.money.services.OperationService
import ru.quasano.money.showcase.model.ShowcaseReference
import ru.quasano.money.transfers.form.TransferRepeatActivity
import ru.quasano.money.uicomponents.fragments.RecyclerViewFragment
import ru.quasano.money.utils.parc.OperationDetailsParcelable
import ru.evtatia.sdk.yooprofiler.YooProfiler

class SearchResultsFragment : RecyclerViewFragment(), ShowcaseListener, IndexListener,
    AccountListener, ActivityLaunchers {

    /**
     * Looked up once on first use; every caller goes through ?., so a missing view only skips the
     * show or hide.
     */
    private val progress by lazy { findViewByIdInFragment<ProgressBar>(R.id.progress) }
    /**
     * Id from the latest OperationService request; isSessionMatch accepts a broadcast only when
     * its session extra equals this value, so each new request makes replies to older ones be
     * ignored.
     */
    private var sessionId: String? = null
    /**
     * Set by search; the selection callbacks record it in searchQueryRepository, falling back to
     * an empty string while it is null.
     */
    private var query: String? = null
    /**
     * Set by routeOperation to "mobile" or "showcase" before a repeat request and later copied
     * into the PaymentForm type in handleLoadPaymentOptions.
     */
    private var operationType: String? = null
    /**
     * Remembered by sendOperation; handleLoadPaymentOptions returns without doing anything while
     * this is still null.
     */
    private var selectedOperation: Operation? = null
    /**
     * Follows the account callbacks; onOperationRepeated does nothing while it is false.
     */
    private var isActive = false

    lateinit var profiler: YooProfiler

    lateinit var webManager: UrlOpener

    lateinit var themeResolver: ThemeRepository

    lateinit var accountProvider: AccountProvider

    lateinit var accountPrefsProvider: AccountPrefsProvider

    /**
     * Built when the fragment is constructed; it must stay registered only between onAttach and
     * onDetach, which register and unregister this same instance.
     */
    private val broadcastReceiver = createBroadcastReceiver()

    lateinit var searchQueryRepository: SearchQueryDao

    lateinit var showcaseReferenceRepository: ShowcaseDao

    lateinit var showcaseRepresentationRepository: LocalCategoriesStorage

    lateinit var analyticsSender: AnalyticsListener

    /**
     * Every result of this launcher goes to handleActivityResult with request code 31;
     * getCaptureLauncher hands it out.
     */
    private val detailsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> handleActivityResult(31, result.resultCode, result.data) }

    /**
     * Every result of this launcher goes to handleActivityResult with request code 3;
     * getPickerLauncher hands it out.
     */
    private val repeatLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> handleActivityResult(3, result.resultCode, result.data) }

    override fun getPickerLauncher(): ActivityResultLauncher<Intent> = repeatLauncher

    override fun getCaptureLauncher(): ActivityResultLauncher<Intent> = detailsLauncher

    override fun getEmptyTextRes(): Int = R.string.search_empty

    override fun getLayoutId(): Int = R.layout.fragment_search_results

    /**
     * Records the query, then lets CategoryActionHelper act on the category, passing -1 when the
     * category has no id.
     */
    override fun onShowcaseAction(category: ShowcaseCategory) {
        searchQueryRepository.insert(query ?: "")
        CategoryActionHelper.handleCategoryAction(
            this,
            category.id ?: -1,
            handleError = ::handleError,
            themeResolver = themeResolver,
            webManager = webManager,
            accountProvider = accountProvider
        )
    }

    /**
     * Stores the query first so later selections record the text that produced the results.
     */
    fun search(query: String) {
        this.query = query
        searchResultsAdapter.search(query)
    }

    /**
     * The cast throws ClassCastException if getAdapter returns any other adapter type.
     */
    private val searchResultsAdapter: SearchResultsAdapter
        get() = getAdapter() as SearchResultsAdapter

    /**
     * State 1 hides the list and shows the spinner; state 2 shows the list when it holds results,
     * else the empty view that says nothing was found, and hides the spinner. Other states change
     * nothing.
     */
    override fun onIndexChanged(state: Int) {
        // Without a list view there is nothing to toggle, so the state change is dropped.
        val view = recyclerView ?: return
        with(view) {
            when (state) {
                1 -> {
                    hide()
                    progress?.show()
                }
                2 -> {
                    // Inside with(view) the receiver is the RecyclerView, so the qualified this is
                    // needed to reach the fragment's updateEmptyState.
                    this@SearchResultsFragment.updateEmptyState()
                    progress?.hide()
                }
            }
        }
    }

    /**
     * Runs only while attached to an activity; opens the showcase with category 0 and no URL,
     * repeat options or referrer.
     */
    override fun onShowcaseSelected(showcase: ShowcaseReference) {
        activity?.let { context ->
            searchQueryRepository.insert(query ?: "")

            val intent = ShowcasePaymentsActivity.buildIntent(
                context,
                showcase.scid.toString(),
                categoryId = 0L,
                categoryLevel = null,
                url = null,
                params = showcase.params,
                format = showcase.format,
                repeatPaymentOptions = null,
                referrerInfo = null
            )
            context.startActivity(intent)
        }
    }

    /**
     * Blocks onOperationRepeated until onAccountAvailable sets the flag again.
     */
    override fun onAccountUnavailable() {
        isActive = false
    }

    /**
     * The fragment is passed for two listener parameters, so the adapter's callbacks land in the
     * overrides here; lifecycleScope ties the adapter's coroutines to the fragment's lifecycle.
     */
    override fun createAdapter(): ItemListAdapter = SearchResultsAdapter(
        requireContext(),
        showcaseReferenceRepository,
        showcaseRepresentationRepository,
        this,
        this,
        lifecycleScope,
        Dispatchers.Main
    )

    /**
     * Opens the details screen directly by history record id; no network request or session is
     * involved.
     */
    override fun onOperationSelected(operation: Operation) {
        val activity: Activity = activity ?: return
        searchQueryRepository.insert(query ?: "")
        val operationIds = OperationIds(historyRecordId = operation.operationId)
        val intent = DetailsResultActivity.createOperationDetailsIntent(activity, operationIds)
        activity.startActivity(intent)
    }

    /**
     * Needs both an activity and an available account. With network, the returned session id is
     * what onOperationDetailsBroadcast later compares against; DeviceUtils returns a nullable
     * result, and null counts as no network.
     */
    override fun onOperationRepeated(operation: Operation) {
        val accountId: String = accountPrefsProvider.store.accountId
        val activity: Activity? = activity
        if (activity == null || !isActive) {
            return
        }

        searchQueryRepository.insert(query ?: "")
        if (DeviceUtils.isNetworkAvailable(activity) == true) {
            sessionId = OperationService.operationDetailsLink(activity, accountId, operation.operationId)
        } else {
            handleError(ErrorCode.NETWORK_NOT_AVAILABLE)
        }
    }

    /**
     * The query argument is mandatory; when it is missing, checkNotNull throws
     * IllegalStateException with the given message.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        search(checkNotNull(arguments?.getString(KEY_QUERY)) { "mandatory argument '$KEY_QUERY' is missing" })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 47 with RESULT_OK is passed to handleFineIntent, tagged with referrer
        // "Search"; any other result reaches only super.
        if (requestCode == 47 && resultCode == Activity.RESULT_OK) {
            val activity = requireActivity()
            handleFineIntent(
                activity, profiler, accountProvider,
                ReferrerInfo("Search"), analyticsSender, data
            )
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Paired with the unregister in onDetach, so the receiver lives exactly as long as the
        // attachment.
        requireContext().registerReceiver(broadcastReceiver, broadcastReceiver.createFilter())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels the adapter's pending work so it does not outlive the view.
        getAdapter().cancel()
    }

    override fun onDetach() {
        // The context is taken before super.onDetach, while requireContext can still return it.
        val context = requireContext()
        context.unregisterReceiver(broadcastReceiver)
        super.onDetach()
    }

    override fun onAccountAvailable() {
        isActive = true
    }

    /**
     * Reached from the profiler's success callback, possibly off the main thread. It returns when
     * detached or when no operation was selected, then builds the payment screen on the main
     * thread.
     */
    private fun handleLoadPaymentOptions(
        title: String, operationId: String, tmxSessionId: String,
        repeatPaymentParams: Map<String, String>,
        paymentOptions: List<PaymentOption>, repeatPaymentOptions: List<RepeatPaymentOption>?,
        parameters: Map<String, String>
    ) {
        val context: Context? = context
        if (context == null) {
            return
        }
        val operation = selectedOperation ?: return
        Async.runOnMainThread {
            val scid = try {
                // The "scid" parameter wins over the operation's patternId, and any non-numeric
                // value gives 0: {"scid": "12"} yields 12, while no "scid" with patternId "p2p"
                // throws NumberFormatException and yields 0.
                parameters.get("scid")?.toLong() ?: operation.patternId.toLong()
            } catch (ex: NumberFormatException) {
                0L
            }
            val showcaseReference = ShowcaseReference.Builder()
                .setScid(scid)
                .setTitle(operation.title)
                .create()
            val paymentForm = PaymentForm.Builder()
                .setPrimaryText(title)
                .setType(operationType)
                .setPayload(ShowcaseReferenceParcelable(showcaseReference))
                .create()
            // This bundle is tagged with referrer "Wallet", unlike the "Search" referrer used by
            // the other screens here.
            val paymentParamsBundle = PaymentParamsBundle(
                repeatPaymentParams, paymentForm, null, paymentOptions,
                repeatPaymentOptions, null, ReferrerInfo("Wallet"), tmxSessionId, operationId
            )
            startActivity(PaymentsActivity.createIntent(context, paymentParamsBundle))
            progress?.hide()
        }
    }

    /**
     * Runs PaymentProfiler through Async.execute. Success continues in handleLoadPaymentOptions;
     * failure hides the spinner and shows a technical error on the main thread.
     */
    private fun loadPaymentOptions(
        operation: Operation, repeatPaymentOptions: List<RepeatPaymentOption>?,
        paymentParams: Map<String, String>
    ) {
        Async.execute {
            PaymentProfiler(
                profiler, accountProvider, PaymentApiRepositoryImpl { PaymentsApiFactory.service },
                { event -> analyticsSender.onEvent(event) },
                { repeatPaymentParams: Map<String, String>,
                  paymentOptions: List<PaymentOption>,
                  tmxSessionId: String ->
                    handleLoadPaymentOptions(
                        operation.title, operation.operationId, tmxSessionId,
                        repeatPaymentParams, paymentOptions, repeatPaymentOptions, paymentParams
                    )
                },
                {
                    Async.runOnMainThread {
                        // The fragment may have detached while profiling ran, so the error is
                        // shown only if a context is still present.
                        if (context != null) {
                            progress?.hide()
                            showTechnicalError()
                        }
                    }
                }).startProfiling(paymentParams)
        }
    }

    /**
     * Does nothing once the fragment is detached.
     */
    private fun showTechnicalError() {
        val context = context ?: return
        val notice = Notice.createError(context.getString(R.string.error_code_technical_error))
        showNoticeSnackbar(notice).show()
    }

    /**
     * Repeatable operations go into the repeat flow; all others open their details screen.
     */
    private fun openOperationDetails(operation: Operation) {
        val context: Context = requireContext()
        if (operation.isRepeatable()) {
            routeOperation(operation)
        } else {
            val operationIds = OperationIds(historyRecordId = operation.operationId)
            val intent = DetailsResultActivity.createOperationDetailsIntent(context, operationIds)
            startActivity(intent)
        }
    }

    /**
     * The checks are ordered: canRepeat wins even for a "p2p" pattern; other non-"p2p" patterns
     * take the showcase route; only a non-repeatable "p2p" operation opens the transfer screen,
     * with no network request.
     */
    private fun routeOperation(operation: Operation) {
        if (operation.canRepeat) {
            operationType = MOBILE_OPERATION_TYPE
            sendOperation(operation)
        } else if ("p2p" != operation.patternId) {
            operationType = SHOWCASE_OPERATION_TYPE
            sendOperation(operation)
        } else {
            val context = requireContext()
            startActivity(TransferRepeatActivity.newIntent(context, operation, ReferrerInfo("Search")))
        }
    }

    /**
     * Remembers the operation for handleLoadPaymentOptions and shows the spinner before asking
     * OperationService for repeat payment data; the returned session id gates
     * onRepeatOptionsBroadcast.
     */
    private fun sendOperation(operation: Operation) {
        selectedOperation = operation
        progress?.show()
        if (DeviceUtils.isNetworkAvailable(requireContext()) == true) {
            sessionId = OperationService.repeatPaymentLink(App.getInstance(), operation)
        } else {
            handleError(ErrorCode.NETWORK_NOT_AVAILABLE)
        }
    }

    /**
     * Maps each action string to its handler; any other action has no handler here.
     */
    private fun createBroadcastReceiver(): IntentDispatcher {
        return IntentDispatcher()
            .addHandler("ru.quasano.money.action.OPERATION_DETAILS") { intent: Intent -> onOperationDetailsBroadcast(intent) }
            .addHandler("ru.quasano.money.action.REPEAT_PAYMENT_OPTIONS") { intent: Intent -> onRepeatOptionsBroadcast(intent) }
    }

    /**
     * An amount-editable option sends the flow through the profiler, which hides the spinner when
     * it finishes. Otherwise a canRepeat operation opens the mobile screen, and anything else
     * opens a showcase by pattern id.
     */
    private fun startPaymentFlow(
        context: Context, paymentParams: Map<String, String>,
        repeatPaymentOptions: List<RepeatPaymentOption>?,
        operation: Operation
    ) {
        if (hasRepeatPaymentOptions(repeatPaymentOptions)) {
            loadPaymentOptions(operation, repeatPaymentOptions, paymentParams)
        } else if (operation.canRepeat) {
            val intent = MobileActivity.newIntentWithParams(context, paymentParams, repeatPaymentOptions)
            startActivity(intent)
            progress?.hide()
        } else {
            val patternId = try {
                // A numeric pattern id goes through ShowcaseReferenceUtils.replaceIfListed; a
                // non-numeric one is passed on unchanged.
                ShowcaseReferenceUtils.replaceIfListed(operation.patternId.toLong()).toString()
            } catch (ignored: NumberFormatException) {
                operation.patternId
            }
            val intent = ShowcasePaymentsActivity.buildIntent(
                context,
                patternId,
                params = paymentParams,
                format = ShowcaseReference.Format.JSON,
                repeatPaymentOptions = repeatPaymentOptions,
                referrerInfo = ReferrerInfo("Search")
            )
            startActivity(intent)
            progress?.hide()
        }
    }

    private fun hasRepeatPaymentOptions(repeatPaymentOptions: List<RepeatPaymentOption>?): Boolean {
        // Null or empty lists give false; one AmountEditableRepeatPaymentOption anywhere in the
        // list gives true.
        return repeatPaymentOptions != null && repeatPaymentOptions.any { it is AmountEditableRepeatPaymentOption }
    }

    private fun onOperationDetailsBroadcast(intent: Intent) {
        // The && short-circuits, so error handling in isResponseValid runs only for responses to
        // this fragment's own session; a reply without an operation is ignored.
        if (isSessionMatch(intent) && isResponseValid(intent)) {
            intent.getParcelableExtra<OperationDetailsParcelable>("ru.quasano.money.extra.RESPONSE")
                ?.operation?.let { operation -> openOperationDetails(operation) }
        }
    }

    private fun onRepeatOptionsBroadcast(intent: Intent) {
        val context: Context = context ?: return
        // A mismatched session is ignored; an error response ends the pending request: the spinner
        // shown by sendOperation is hidden and a technical error is shown.
        if (!isSessionMatch(intent)) return
        if (isResponseValid(intent)) {
            val repeatPaymentOptions = intent.getParcelableExtra<RepeatPaymentOptionParcelable>("ru.quasano.money.extra.REPEAT_PAYMENT_OPTIONS")?.value
            // If either the payment params or the operation is missing, no payment screen is
            // started.
            val paymentParams = (intent.getBundleExtra("ru.quasano.money.extra.PAYMENT_PARAMS"))?.let { it.toMap() }
            val operation = intent.getParcelableExtra<OperationParcelable>("ru.quasano.money.extra.EXTRA_OPERATION")?.operation
            if (paymentParams != null && operation != null) {
                startPaymentFlow(context, paymentParams, repeatPaymentOptions, operation)
            }
        } else {
            progress?.hide()
            showTechnicalError()
        }
    }

    private fun isResponseValid(intent: Intent): Boolean {
        val context = requireContext()
        // ErrorResults decides validity, using the activity's errorHandler only when the activity
        // is an ErrorHandlerOwner and null otherwise; requireContext throws if the fragment is
        // detached.
        return ErrorResults.handleIntentError(context, intent, (activity as? ErrorHandlerOwner)?.errorHandler)
    }

    private fun isSessionMatch(intent: Intent): Boolean {
        // The null check matters: a null sessionId would otherwise equal a broadcast that carries
        // no session extra.
        return sessionId != null && sessionId == intent.getStringExtra("ru.quasano.money.extra.SESSION_ID")
    }

    fun onEmptyView() {
        // implementation is not required
    }

    private fun handleError(errorCode: ErrorCode) {
        // When the activity is not an ErrorHandlerOwner, the error is dropped without being
        // reported.
        val handler = (activity as? ErrorHandlerOwner)?.errorHandler
        if (handler != null) {
            ErrorResults.report(requireContext(), handler, ErrorData(errorCode), null)
        }
    }

    private fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Forwards both launchers' results, told apart by their request codes, to
        // CategoryActionHelper together with the services it needs.
        CategoryActionHelper.onActivityResult(
            this,
            requestCode,
            resultCode,
            data,
            profiler,
            analyticsSender,
            accountProvider,
            themeResolver
        )
    }

    companion object {

        private val TAG = SearchResultsFragment::class.java.simpleName
        private const val KEY_QUERY = "query"
        private const val MOBILE_OPERATION_TYPE = "mobile"
        private const val SHOWCASE_OPERATION_TYPE = "showcase"

        /**
         * Stores the query under KEY_QUERY, the argument that onActivityCreated requires.
         */
        @JvmStatic
        fun newInstance(query: String): SearchResultsFragment {
            val args = Bundle().apply {
                putString(KEY_QUERY, query)
            }
            return SearchResultsFragment().also { it.setArguments(args) }
        }
    }
}

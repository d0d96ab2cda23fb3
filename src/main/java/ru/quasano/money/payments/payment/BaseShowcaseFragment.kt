/*
 * Base fragment for a payment form (showcase): it reads the showcase and category ids and the
 * starting field values from its arguments, gets the form description from a subclass, and shows
 * it with a header and per-field errors. On recreation it restores the description and the cached
 * errors instead of the starting values. onResume either asks the subclass to load the
 * description, which reaches the screen through setFormDescription, or rebinds the view and
 * header. Each rebind builds a fresh Showcase from the description, applies the cached errors and
 * copies the stored parameters into its controls. A similar-payments card lists earlier repeatable
 * operations, and choosing one merges that operation's parameters into the stored map before the
 * form is bound again.
 */
package ru.quasano.money.payments.payment

import account.AccountProvider
import account.observeWithLifecycle
import account.prefs.di.AccountPrefsProvider
import analytics4.AnalyticsListener
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Lifecycle
import api.error.Failure
import api.error.TechnicalFailure2
import api.result.Outcome
import app.dao.LocalCategoriesStorage
import app.dao.OperationDao
import app.dao.ShowcaseDao
import app.datetime.format.CurrencyFormatter
import app.datetime.format.DateFormatter
import app.datetime.format.MoneyFormatter
import app.resources.third.UrlOpener
import app.showcase.header.AnimatedTitleView
import app.showcase.header.ShowcaseHeaderAdapter
import app.showcase.header.ShowcaseHeaderController
import app.showcase.util.ShowcaseHelper
import app.utils.extensions.errorsText
import app.utils.extensions.formFields
import app.utils.extensions.toBuilder
import app.utils.extensions.toPaymentForm
import app.webflow.WebFlowDelegate
import datepicker.ParamsHandler
import io.you.money.R
import okhttp3.OkHttpClient
import operation.history3.OperationHistoryRepository
import callador.ShowcaseReferenceUtils
import payments.api.error.PaymentApiRepository
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.analytics.events.parameters.CategoryLevel
import ru.quasano.money.analytics.events.parameters.ReferrerInfo
import ru.quasano.money.analytics.events.parameters.ShowcaseInfo
import ru.quasano.money.core.model.YmCurrency
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.core.utils.Async
import ru.quasano.money.core.utils.extensions.showNoticeSnackbar
import ru.quasano.money.core.utils.extensions.withChildFragmentManager
import ru.quasano.money.core.view.fragments.YmBottomSheetFragment
import ru.quasano.money.forms.FormFragment
import ru.quasano.money.model.Operation
import ru.quasano.money.payments.api.repository.PaymentApiRepositoryImpl
import ru.quasano.money.payments.model.PaymentForm
import ru.quasano.money.payments.payment.similarPayments.SimilarPaymentsFragment
import ru.quasano.money.payments.payment.v4.PaymentsApiFactory
import ru.quasano.money.showcase.legacy.Showcase
import ru.quasano.money.showcase.legacy.Showcase.ShowcaseError
import ru.quasano.money.showcase.legacy.ShowcaseContext
import ru.quasano.money.showcase.legacy.components.uicontrols.ParameterControl
import ru.quasano.money.showcase.screens.ShowcaseHeaderView
import ru.quasano.money.showcase.screens.dialog.DialogDelegateShowcaseImpl
import ru.quasano.money.showcase.screens.dialog.SuggestionsManualInputDialog
import ru.quasano.money.showcase.showcase2.ShowcaseContextParc
import ru.quasano.money.showcase.showcase2.ShowcaseParcelable
import ru.quasano.money.showcase.widget.showcase2.AccountIdSource
import ru.quasano.money.showcase.widget.showcase2.ParameterChangeListener
import ru.quasano.money.showcase.widget.showcase2.ShowcaseView
import ru.quasano.money.showcase.widget.showcase2.textwithsuggestions.ShowcaseDependencies
import ru.quasano.money.utils.LongKeyedCollection
import ru.quasano.money.view.fragments.main.operations.RemoteOperationHistoryRepository
import ru.evtatia.sdk.gui.dialog.ProgressDialog
import ru.evtatia.sdk.gui.dialog.YmAlertDialog
import com.vk.core.extensions.hide
import com.vk.core.extensions.show
import ru.evtatia.sdk.gui.widget.headline.HeadlinePrimaryActionView
import ru.evtatia.sdk.gui.widget.headline.HeadlineSecondaryActionView
import ru.evtatia.sdk.gui.widgetV2.list.item_detail_large.ItemVectorFadeDetailLargeView
import callbacks.SimilarPaymentsHost
import kotlin.jvm.JvmField

/**
 * T is the parcelable form description; getShowcase turns it into a Showcase, and it is saved in
 * onSaveInstanceState and read back in onCreate.
 */
abstract class BaseShowcaseFragment<T : Parcelable> : FormFragment(),
    YmBottomSheetFragment.DialogListener,
    SimilarPaymentsHost {

    /**
     * None of these lateinit dependencies is assigned in this class, so they must be set before
     * the callbacks that read them; accountPrefsProvider is first read in onResume and throws if
     * it is still unset.
     */
    lateinit var accountPrefsProvider: AccountPrefsProvider

    lateinit var analyticsSender: AnalyticsListener

    lateinit var accountProvider: AccountProvider

    lateinit var webManager: UrlOpener

    lateinit var operationsDatabaseRepository: OperationDao

    lateinit var showcaseReferenceRepository: ShowcaseDao

    lateinit var showcaseRepresentationRepository: LocalCategoriesStorage

    /**
     * Passed on to the showcase view through ShowcaseDependencies.getHttpClient.
     */
    lateinit var okHttpClient: OkHttpClient

    /**
     * Created in onCreate from the activity, so onKeyboardVisibilityChanged and updateHeader must
     * not run before onCreate.
     */
    private lateinit var headerController: ShowcaseHeaderController

    /**
     * Read from the arguments in onCreate; Bundle.getLong gives 0 when the key is missing. The id
     * feeds analytics, the payment form, the header and the shortcut check in updateShowcaseView.
     */
    @JvmField
    var showcaseId = 0L

    /**
     * Used only when binding the header.
     */
    private var categoryId = 0L
    /**
     * Null until a subclass loads it or onCreate restores it; most methods below return early, or
     * fall back to empty or false, while it is null.
     */
    private var formDescription: T? = null

    /**
     * Filled from the arguments only on first creation and never saved, so after recreation it
     * stays null until updateShowcaseParams creates it.
     */
    private var formParameters: MutableMap<String, String>? = null

    /**
     * Open so a subclass can supply another id string; it is the key for the history query in
     * requestLastOperations.
     */
    open fun getShowcaseIdString() = showcaseId.toString()
    /**
     * Handed to toPaymentForm as the extra form id.
     */
    open fun getExtraFormId(): String? = null
    /**
     * Null while no description is loaded; otherwise pairs the id with the showcase title for
     * getAnalyticsEvent.
     */
    open fun getShowcaseInfo(): ShowcaseInfo? {
        return formDescription?.let { ShowcaseInfo(showcaseId, getShowcase(it).title) }
    }

    /**
     * Returns the stored map itself rather than a copy, so later merges show through a map
     * obtained earlier.
     */
    fun getFormParameters(): Map<String, String> {
        return formParameters ?: mapOf()
    }

    /**
     * A subclass may inflate another layout, but it must contain the views that the three bind
     * methods look up.
     */
    @LayoutRes
    protected open val layoutId = R.layout.fragment_showcase

    /**
     * Both views stay null until onCreateFormView binds them, and the update methods return early
     * until then.
     */
    private var showcaseContainer: NestedScrollView? = null
    private var showcaseView: ShowcaseView? = null

    // header components
    private var showcaseHeader: ShowcaseHeaderView? = null
    private var fieldsHeader: HeadlinePrimaryActionView? = null
    /**
     * These lateinit views are set in bindSimilarPaymentsView, so hideSimilarPayments and the
     * history callbacks must run after onCreateFormView.
     */
    private lateinit var similarPaymentHeader: HeadlineSecondaryActionView
    private lateinit var similarPaymentContainer: View
    private lateinit var lastSimilarPayment: ItemVectorFadeDetailLargeView

    // similar payments functional
    private var lastOperationId: String? = null
    /**
     * Only operations that allow REPEAT; it stays null until a history request succeeds.
     */
    private var lastOperations: List<Operation>? = null

    /**
     * Field errors keyed by parameter name. setErrors replaces them all, the change listener adds
     * and removes them one at a time, and they are saved with the instance state.
     */
    private val errorsAdapter = ErrorsCache()

    /**
     * Called on every rebind, validity check and payment-form build, each time with the current
     * description.
     */
    protected abstract fun getShowcase(formDescription: T): Showcase

    /**
     * Called from onResume when the account id is non-empty and no description is held.
     */
    protected abstract fun loadFormDescription()

    /**
     * Lazy, so the lateinit DAO is read at the first history request and not when the fragment is
     * constructed.
     */
    private val operationHistoryRepository: OperationHistoryRepository by lazy {
        RemoteOperationHistoryRepository(operationsDatabaseRepository)
    }

    /**
     * Lazy; the factory's service is handed over inside a lambda rather than read here.
     */
    private val paymentApiRepository: PaymentApiRepository by lazy {
        PaymentApiRepositoryImpl {
            PaymentsApiFactory.service
        }
    }

    private val amountFormatter: MoneyFormatter = CurrencyFormatter()

    /**
     * Keying by the error's name is what lets remove(paramName) in the change listener find the
     * error for the edited field.
     */
    private class ErrorsCache : LongKeyedCollection<String?, ShowcaseError>() {
        override fun getKey(item: ShowcaseError): String? = item.name
    }

    /**
     * Wired into the showcase view in bindShowcaseView.
     */
    private val parameterChangeListener = object : ParameterChangeListener {
        override fun onValueChanged(paramName: String) {
            // The field's error is dropped before the form is refreshed, so the cache no longer
            // holds it at the next rebuild or state save.
            errorsAdapter.remove(paramName)
            updateForm()
            applyIdentificationData()
        }

        // Errors reported by the view are cached so they survive the showcase rebuilds in
        // updateShowcaseView and instance-state saves.
        override fun onParameterUpdated(error: ShowcaseError) {
            errorsAdapter.addItem(error)
        }
    }

    /**
     * Called whenever a value of the form changes; subclasses publish the form's state from here.
     */
    protected open fun applyIdentificationData() = Unit

    fun getFormDescription(): T? {
        return formDescription
    }

    /**
     * Storing null changes nothing else. A non-null description first replaces the cached errors
     * with the showcase's own errors, because updateShowcaseView reads that cache, and then
     * rebinds the view and header.
     */
    fun setFormDescription(formDescription: T?) {
        this.formDescription = formDescription
        formDescription?.let {
            setErrors(getShowcase(it).errors)
            updateShowcaseView()
            updateHeader()
        }
    }

    /**
     * Does nothing before the view is bound.
     */
    fun resetShowcase() {
        showcaseView?.reset()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws IllegalArgumentException with this message when the fragment has no arguments.
        val arguments = requireNotNull(arguments) { "arguments should be set" }
        showcaseId = arguments.getLong("ru.quasano.money.key.SCID")
        categoryId = arguments.getLong("ru.quasano.money.key.CATEGORY_ID")
        // requireActivity does not throw here, because onCreate runs while the fragment is
        // attached.
        headerController = ShowcaseHeaderController(requireActivity())

        // First creation takes the starting field values from the arguments. Recreation restores
        // the description and errors instead and leaves formParameters null.
        if (savedInstanceState == null) {
            formParameters = FormFragment.getParameters(arguments)
        } else {
            @Suppress("UNCHECKED_CAST")
            setFormDescription(savedInstanceState.getParcelable<T>("ru.quasano.money.key.FORM_DESCRIPTION"))
            val errorsParcelable = savedInstanceState.getParcelable<ShowcaseParcelable.ErrorsParcelable>(
                "ru.quasano.money.key.ERRORS"
            )
            errorsParcelable?.let {
                setErrors(it.errors)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        when {
            // With an account id but no description, loading starts. In every other case both
            // updates run, and when no description is held they return early.
            accountPrefsProvider.store.accountId.isNotEmpty() && formDescription == null ->
                loadFormDescription()
            else -> {
                updateShowcaseView()
                updateHeader()
            }
        }
    }

    override fun onCreateFormView(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?
    ) {
        // The layout is attached to the container, and the bind methods then look their views up
        // from the fragment's view. Each of them returns early while that view is null.
        inflater.inflate(layoutId, container, true)
        bindShowcaseView()
        bindHeaderViews()
        bindSimilarPaymentsView()
    }

    override fun onKeyboardVisibilityChanged(visible: Boolean) {
        super.onKeyboardVisibilityChanged(visible)
        // Passes the keyboard's visibility to the header controller.
        headerController.setAutoToggle(visible)
    }

    protected fun hideSimilarPayments() {
        similarPaymentContainer.hide()
    }

    /**
     * Shows the card only for a loaded, non-empty list; a null or empty list leaves the visibility
     * as it is.
     */
    protected fun updateSimilarPaymentsVisibility() {
        lastOperations?.let {
            if (it.isNotEmpty()) {
                similarPaymentContainer.show()
            }
        }
    }

    /**
     * Returns PaymentForm.EMPTY while no description is loaded.
     */
    override fun getPaymentForm(): PaymentForm {
        return formDescription?.let {
            getShowcase(it).toPaymentForm(
                showcaseId,
                getExtraFormId(),
                showcaseReferenceRepository
            )
        } ?: PaymentForm.EMPTY
    }

    /**
     * Adds the showcase info, which may be null, and the category level when the arguments carry
     * one.
     */
    override fun getAnalyticsEvent(): AnalyticsEvent {
        return super.getAnalyticsEvent()
            .addParameter(getShowcaseInfo())
            .apply {
                arguments?.getParcelable<CategoryLevel>("ru.quasano.money.key.CATEGORY_LEVEL")?.let { addParameter(it) }
            }
    }

    /**
     * False until a description is loaded.
     */
    override fun isFormValid(): Boolean {
        return formDescription?.let { getShowcase(it).form.isValid } ?: false
    }

    /**
     * A completed ShowcaseContext is finished before saving. The description and errors are stored
     * under the keys that onCreate reads back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        (formDescription as? ShowcaseContextParc)?.let {
            if (it.context.state == ShowcaseContext.State.COMPLETED) {
                it.context.finish()
            }
        }
        outState.putParcelable("ru.quasano.money.key.FORM_DESCRIPTION", formDescription)
        outState.putParcelable("ru.quasano.money.key.ERRORS", ShowcaseParcelable.ErrorsParcelable(errorsAdapter.items))
    }

    /**
     * Compares SupplierBillID in the stored parameters with the current payment parameters. With a
     * stored "123": current "12345" gives true, "1234" gives false because the length is not above
     * 4, and "123", "" or a missing value give false.
     */
    protected open fun isUinChanged(): Boolean {
        val uinBeforeChanges = getFormParameters()["SupplierBillID"]
        val uin = getPaymentParameters()["SupplierBillID"] ?: return false
        if (uin.isEmpty() || uinBeforeChanges == uin) {
            return false
        }
        return uin.length > 4
    }

    /**
     * The SupplierBillID value is read from the showcase fields when the dialog is built. The
     * positive button opens a new payment with that value, and the negative button only dismisses
     * the dialog.
     */
    protected fun showUinCheckAlert() {
        val uin = formDescription?.let {
            getShowcase(it).formFields["SupplierBillID"]?.value
        }
        withChildFragmentManager {
            YmAlertDialog.create(
                it,
                YmAlertDialog.DialogContent(
                    resources.getString(R.string.ym_uin_gis_alert_title),
                    resources.getString(R.string.ym_uin_gis_alert_message),
                    resources.getString(R.string.ym_uin_gis_alert_positive_button),
                    resources.getString(R.string.ym_uin_gis_alert_negative_button)
                )
            ).also { alertDialog ->
                alertDialog.attachListener(object : YmAlertDialog.AlertDialogListener {
                    override fun onPositiveClick() {
                        openPaymentWithUin(uin!!)
                    }

                    override fun onNegativeClick() {
                        alertDialog.dialog?.dismiss()
                    }
                })
                alertDialog.show(it)
            }
        }
    }

    private fun openPaymentWithUin(uin: String) {
        // Starts ShowcasePaymentsActivity with a fixed pattern id and the referrer "showcase",
        // passing the value under the same SupplierBillID key as its only parameter.
        ShowcasePaymentsActivity.buildIntent(
            context = requireContext(),
            patternId = "948311",
            referrerInfo = ReferrerInfo("showcase"),
            params = mapOf("SupplierBillID" to uin)
        ).also { startActivity(it) }
    }

    private fun bindHeaderViews() {
        val rootView = view ?: return
        showcaseHeader = rootView.findViewById(R.id.showcase_header)
        showcaseContainer = rootView.findViewById(R.id.showcase_container)
        fieldsHeader = rootView.findViewById(R.id.showcase_fields_header)
    }

    private fun bindShowcaseView() {
        val rootView = view ?: return
        showcaseView = rootView.findViewById<ShowcaseView>(R.id.showcase).apply {
            // This wiring is how edits in the view reach the error cache and trigger updateForm.
            setOnParameterChangeListener(parameterChangeListener)
            setOnEditorActionListener(editorActionListener)
        }
    }

    private fun bindSimilarPaymentsView() {
        val rootView = view ?: return
        similarPaymentContainer = rootView.findViewById(R.id.similar_payment_container)
        similarPaymentHeader = rootView.findViewById(R.id.similar_payment_header)
        lastSimilarPayment = rootView.findViewById(R.id.last_payment)
        // A tap on the card repeats the operation stored in lastOperationId.
        lastSimilarPayment.setOnClickListener { onSimilarPaymentClick(it) }
    }

    /**
     * The history query runs through Async.execute, and every view change is posted back with
     * Async.runOnMainThread. A result other than Success leaves the list, the id and the card as
     * they were.
     */
    protected fun requestLastOperations() {
        Async.execute {
            val result = operationHistoryRepository
                .getHistoryByScid(getShowcaseIdString())
            if (result is Outcome.Success) {
                lastOperations = result.value.operations?.filter {
                    it.availableOperations.contains(Operation.AvailableOperation.REPEAT)
                }
                lastOperations?.let { lastOperations ->
                    if (lastOperations.isNotEmpty()) {
                        // The card shows the first repeatable operation in the order the
                        // repository returned them.
                        val lastOperation = lastOperations.first()
                        lastOperationId = lastOperation.operationId
                        val title = lastOperation.title
                        // The date is shown in day-month form, and the amount is formatted with
                        // the operation's currency code.
                        val subTitle = DateFormatter.format(lastOperation.datetime, DateFormatter.dayMonthFormat)
                        val value = amountFormatter.formatWithCurrencyCode(
                            lastOperation.amount,
                            YmCurrency(lastOperation.amountCurrency.alphaCode)
                        )
                        // With only one repeatable operation, the header's action is cleared, so
                        // no list of similar payments can be opened.
                        if (lastOperations.size == 1) {
                            Async.runOnMainThread {
                                similarPaymentHeader.setAction(null)
                            }
                        }
                        Async.runOnMainThread {
                            fillLastPayment(
                                title = title,
                                subTitle = subTitle,
                                value = value,
                                operations = lastOperations
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs on the main thread. It fills the card, makes the header action open the full list of
     * operations and then shows the container.
     */
    private fun fillLastPayment(title: CharSequence, subTitle: CharSequence, value: CharSequence, operations: List<Operation>) {
        lastSimilarPayment.setTitle(title)
        lastSimilarPayment.setSubTitle(subTitle)
        lastSimilarPayment.setValue(value)
        similarPaymentHeader.setActionListener(object : HeadlinePrimaryActionView.ActionListener {
            override fun onActionClick() {
                withChildFragmentManager {
                    SimilarPaymentsFragment.showSimilarPayments(it, operations)
                }
            }
        })
        similarPaymentContainer.show()
    }

    private fun onSimilarPaymentClick(view: View) {
        // The analytics event is sent on every tap, even when no operation id is stored and
        // nothing else happens.
        analyticsSender.onEvent(AnalyticsEvent("payments.PaymentForm.TapOnSimilarPayment"))
        lastOperationId?.let {
            loadRepeatPaymentOptions(it,
                { paymentParameters -> updateShowcaseParams(paymentParameters) },
                { failure -> handleFailure(failure) }
            )
        }
    }

    /**
     * Called through SimilarPaymentsHost when an operation is chosen from the list, and follows
     * the same path as a tap on the card.
     */
    override fun onSimilarPaymentSelected(operationId: String) {
        loadRepeatPaymentOptions(operationId,
            { paymentParameters -> updateShowcaseParams(paymentParameters) },
            { failure -> handleFailure(failure) }
        )
    }

    private fun loadRepeatPaymentOptions(
        operationId: String,
        onSuccess: (Map<String, String>) -> Unit,
        onFailure: (failure: Failure) -> Unit
    ) {
        // The progress dialog is shown, the request runs off the main thread, the matching
        // callback is posted, and the dialog is hidden afterwards whatever the outcome. An outcome
        // that is neither Success nor Failure calls neither callback.
        Async.execute {
            Async.runOnMainThread {
                withChildFragmentManager {
                    ProgressDialog.show(it)
                }
            }
            val result = paymentApiRepository.repeatPaymentOptions(operationId, null, null)
            if (result is Outcome.Success) {
                Async.runOnMainThread {
                    onSuccess(result.value.paymentParameters)
                }
            } else if (result is Outcome.Failure) {
                Async.runOnMainThread {
                    onFailure(result.error)
                }
            }
            Async.runOnMainThread {
                withChildFragmentManager {
                    ProgressDialog.hide(it)
                }
            }
        }
    }

    private fun handleFailure(failure: Failure) {
        // Only ErrorTechnicalFailure gets the network-unavailable text; every other failure gets
        // the generic technical-error text.
        val errorText = if (failure is TechnicalFailure2.ErrorTechnicalFailure) {
            getString(R.string.error_code_network_not_available)
        } else {
            getString(R.string.error_code_technical_error)
        }
        val notice = Notice.createError(errorText)
        showNoticeSnackbar(notice).show()
    }

    private fun updateHeader() {
        // Returns without doing anything unless the activity, the description, the header view and
        // the scroll container are all present.
        val currentActivity = activity ?: return
        val form = formDescription ?: return
        val headerView = showcaseHeader ?: return
        val containerView = showcaseContainer ?: return

        ShowcaseHelper.bindHeader(
            showcaseReferenceRepository,
            showcaseRepresentationRepository,
            headerView,
            showcaseId,
            categoryId,
            getShowcase(form).title
        )
        // The adapter is null unless the activity's action bar has an AnimatedTitleView as its
        // custom view.
        val actionBarView = currentActivity.actionBar?.customView as? AnimatedTitleView
        val adapter = actionBarView?.let { ShowcaseHeaderAdapter(it) }
        headerController.bind(headerView, containerView, adapter)
        // A form shown without its header has its title in the screen's top bar.
        if (headerView.visibility != View.VISIBLE) {
            (currentActivity as? AppCompatActivity)?.supportActionBar?.title = getShowcase(form).title
        }
    }

    private fun updateShowcaseView() {
        val targetView = showcaseView ?: return
        val form = formDescription ?: return

        // Binding happens inside the account observer, so the view gets the observed account's
        // number as its account id. Each time the block runs, it rebuilds the showcase from the
        // description with the cached errors, shows a summary when error text exists and copies
        // the stored parameters into the controls before binding.
        accountProvider.observeWithLifecycle(viewLifecycleOwner, Lifecycle.State.RESUMED) { ymAccount ->
            val showcase = getShowcase(form).toBuilder()
                .setErrors(errorsAdapter.items)
                .create()

            // check and add error
            showcase.errorsText()
                .takeIf { it.isNotEmpty() }
                ?.let { showSummaryText(it) }

            // update showcase params
            setParameterMap(showcase.formFields)

            // bind showcase
            val webFlow = WebFlowDelegate(webManager)
            // The dialog delegate gets the child fragment manager through a lambda instead of
            // holding one.
            val dialogDelegateShowcaseImpl = DialogDelegateShowcaseImpl {
                withChildFragmentManager { it }
            }

            targetView.bind(
                showcase,
                webFlow,
                dialogDelegateShowcaseImpl,
                object : AccountIdSource {
                    override val accountId: String
                        get() = ymAccount.accountNumber
                },
                object : ShowcaseDependencies {
                    // Opens the manual-input dialog with the caller's listener and returns the
                    // dialog as the block's result.
                    override fun loadShowcase(showcase: Showcase, listener: ParamsHandler) {
                        withChildFragmentManager { fm ->
                            val suggestionsManualInputDialog = SuggestionsManualInputDialog.create(showcase)
                            suggestionsManualInputDialog.setManualInputParamsListener(listener)
                            suggestionsManualInputDialog.show(fm, "suggestionsManualInputDialog")
                            suggestionsManualInputDialog
                        }
                    }

                    override fun getHttpClient(): OkHttpClient {
                        return okHttpClient
                    }

                    override fun getDataSource(): AccountProvider {
                        return accountProvider
                    }
                }
            )

            // bind bonus points
            showcase.bonusPoints
                ?.takeIf { it.isNotEmpty() }
                ?.let { bonusPoints -> targetView.addBonusInformer(bonusPoints) }

            // Only showcases listed in shortcutIds get their defaults shown.
            if (ShowcaseReferenceUtils.shortcutIds.contains(showcaseId)) {
                targetView.showDefaults()
            }
            // updateForm runs last so it sees the newly bound showcase.
            updateForm()
        }
    }

    private fun setParameterMap(parameterMap: Map<String, ParameterControl>) {
        // This local copy lets the nullable property be smart-cast and changed below without
        // changing the stored map.
        val formParameters = formParameters?.toMutableMap()
        if (formParameters != null) {
            // When the incoming parameters carry both PROPERTY1 and PROPERTY2 but the form only
            // has a PROPERTY1 field, the two values are joined into PROPERTY1 so the PROPERTY2
            // part is not lost. For example, "AB" and "123" become "AB123". Only the copy is
            // changed, so every later call joins the stored values afresh.
            if (formParameters.containsKey("PROPERTY1") &&
                formParameters.containsKey("PROPERTY2") &&
                parameterMap.containsKey("PROPERTY1") && !parameterMap.containsKey("PROPERTY2")
            ) {
                formParameters["PROPERTY1"] =
                    formParameters["PROPERTY1"] + formParameters["PROPERTY2"]
            }
            // Empty stored values and keys the form lacks are skipped, so an empty value never
            // clears a control. With {"A": "", "B": "7"} and controls A and B, only B is set to 7.
            for ((key, value) in formParameters) {
                if (value.isNotEmpty() && parameterMap.containsKey(key)) {
                    parameterMap[key]?.value = value
                }
            }
        }
    }

    /**
     * Replaces the whole cache, so errors from earlier descriptions do not remain.
     */
    private fun setErrors(errors: List<ShowcaseError>) {
        errorsAdapter.clear()
        errorsAdapter.addAllItems(errors)
    }

    /**
     * Creates an empty map when none is stored, so the merge below always has a target. It then
     * rebinds the form, renames the fields header and shows a notice that the last operation was
     * repeated.
     */
    private fun updateShowcaseParams(params: Map<String, String>) {
        formParameters?.let {
            mergeParameters(params)
        } ?: run {
            formParameters = LinkedHashMap()
            mergeParameters(params)
        }

        updateShowcaseView()
        showFilledHeadline()

        val notice = Notice.createPlain(
            getString(R.string.showcase_repeat_last_operation_notice_text)
        )
        showNoticeSnackbar(notice).show()
    }

    /**
     * Incoming values overwrite stored values that have the same key. The method does nothing
     * while formParameters is null, so outside callers see no effect in that case.
     */
    fun mergeParameters(parameters: Map<String, String>) {
        formParameters?.let {
            for (item in parameters) {
                it[item.key] = item.value
            }
        }
    }

    private fun showFilledHeadline() {
        // Does nothing while the header is not bound.
        fieldsHeader?.setTitle(getString(R.string.showcase_view_filled_headline_title))
    }

    companion object
}

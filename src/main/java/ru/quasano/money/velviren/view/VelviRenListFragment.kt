/*
 * Shows the user's auto payments in a list driven by a presenter, and lets them delete or edit one
 * through a bottom sheet. onViewCreated finds the views, wires the adapter, builds the presenter
 * and attaches itself as its view, then restores saved state. Each onStart asks the presenter to
 * load when the account is authorized. The presenter answers through the view callbacks: progress,
 * list, error, menu and result screens. A bottom-sheet choice is routed back through itemClick,
 * which uses the position stored by setItemEditable.
 */
package ru.quasano.money.velviren.view

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.autopay.AutoPaymentListItemModel
import app.velviren.settings.AutoPaymentListPresenter
import app.velviren.settings.AutoPaymentListStateBundle
import app.velviren.settings.AutoPaymentListView
import app.velviren.usecases.AutoPaymentByIdUseCase
import app.velviren.usecases.AutoPaymentDeleteUseCase
import app.common.messages.ResourceFailureMessageProvider
import app.dao.LocalCategoriesStorage
import app.dao.ShowcaseDao
import app.datetime.format.MoneyFormatter
import app.payments.text.ShowcaseTextProvider
import app.utils.extensions.toFailure
import analytics4.AnalyticsListener
import api.error.Failure
import core.actions.DefaultNoticeDialogHandler
import errors.notices.ErrorHandlerOwner
import errors.notices.ErrorResults
import extensions.runInTransaction
import io.you.money.R
import javax.inject.Inject
import ru.quasano.money.App
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.analytics.events.parameters.IntParameter
import ru.quasano.money.analytics.events.parameters.ReferrerInfo
import ru.quasano.money.analytics.events.parameters.StringParameter
import ru.quasano.money.velviren.model.ApiVelviRenRepo
import ru.quasano.money.velviren.model.AutoPayment
import ru.quasano.money.velviren.model.AutoPaymentType
import ru.quasano.money.velviren.presenters.VelviRenListPresenter
import ru.quasano.money.core.errors.ErrorData
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.core.notifications.NotificationFragment
import ru.quasano.money.core.utils.extensions.showNoticeSnackbar
import ru.quasano.money.core.utils.extensions.withChildFragmentManager
import ru.quasano.money.history.presentation.OperationsActivity
import ru.evtatia.sdk.gui.dialog.ProgressDialog
import com.vk.core.extensions.setVisibleOrGone
import com.vk.core.extensions.show
import com.vk.core.extensions.hide
import ru.evtatia.sdk.gui.widget.state_screen.EmptyStateLargeView
import ru.evtatia.sdk.gui.widgetV2.dialog.YmBottomSheetDialog
import ru.evtatia.sdk.gui.widgetV2.dialog.YmBottomSheetDialog.BottomSheetListener
import ru.evtatia.sdk.gui.widgetV2.dialog.YmBottomSheetDialog.ContentItem

/**
 * Acts as the presenter's view, owns the error dialog handler, and receives the bottom sheet's
 * item clicks and close events.
 */
class VelviRenListFragment: Fragment(R.layout.fragment_velviren_list),
    AutoPaymentListView, ErrorHandlerOwner, BottomSheetListener {
    /**
     * Assigned in onViewCreated; touching these views or the adapter earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var velviRenAdapter: AuthopaymentListAdapter
    private lateinit var emptyView: EmptyStateLargeView
    private lateinit var errorView: EmptyStateLargeView
    private lateinit var velviRenList: RecyclerView

    /**
     * Saved in the bundle so the screen-open analytics event is not sent again after recreation.
     */
    private var analyticsSent = false

    private lateinit var presenter: AutoPaymentListPresenter
    /**
     * -1 means no row is chosen; deleteItem and editItem act only on any other value and then
     * reset it.
     */
    private var selectedItemPosition: Int = -1

    /**
     * These injected fields must be set before onViewCreated, because createPresenter reads them
     * there.
     */
    @Inject
    lateinit var showcaseReferenceRepository: ShowcaseDao

    @Inject
    lateinit var showcaseRepresentationRepository: LocalCategoriesStorage

    @Inject
    lateinit var currencyFormatter: MoneyFormatter

    @Inject
    lateinit var analyticsSender: AnalyticsListener

    /**
     * Registered in a property initializer, so it happens while the fragment is constructed,
     * before it is created, as the Activity Result API requires. Only RESULT_OK reacts; a
     * cancelled edit changes nothing on screen.
     */
    private val resultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ActivityResultCallback {
                if (it.resultCode == Activity.RESULT_OK) {
                    showEditSuccess()
                }
            }
        )

    /**
     * Lazy, so requireActivity runs on first use, once the fragment is attached, not during
     * construction.
     */
    override val errorHandler: DefaultNoticeDialogHandler by lazy {
        DefaultNoticeDialogHandler(requireActivity())
    }

    /**
     * Names BottomSheetListener explicitly to pick that supertype's implementation of the close
     * callback.
     */
    override fun handleDialogClose() {
        super<BottomSheetListener>.handleDialogClose()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // initViews must run first, since setupEmptyView reads emptyView.
        initViews(view)
        setupEmptyView()

        // A tapped row's position goes to the presenter through onItemSelected.
        velviRenAdapter = AuthopaymentListAdapter { position: Int ->
            onItemSelected(position)
        }
        velviRenList.adapter = velviRenAdapter

        presenter = createPresenter()
        presenter.setView(this)

        // Keys and defaults match onSaveInstanceState; the same bundle is wrapped and handed to
        // the presenter to redraw its state.
        if (savedInstanceState != null) {
            selectedItemPosition = savedInstanceState.getInt("selected_item", -1)
            analyticsSent = savedInstanceState.getBoolean("key_analytics_sent", false)
            presenter.showState(AutoPaymentListStateBundle(savedInstanceState))
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning to the screen reloads. When not authorized nothing
        // loads and the empty view set up in onViewCreated stays.
        if (App.getAccountManager().isAuthorized) {
            val repo = ApiVelviRenRepo(App.getAuthorizedClient())
            presenter.loadVelviren(AutoPaymentByIdUseCase(repo))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching here stops the presenter from calling back into a destroyed fragment.
        presenter.setView(null)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("selected_item", selectedItemPosition)
        outState.putBoolean("key_analytics_sent", analyticsSent)
    }

    override fun showDeleteDialog(item: AutoPayment) {
        // Opens AutoPaymentEditActivity for the item in PRE_APPROVED mode; the result arrives in
        // resultLauncher.
        val intent = AutoPaymentEditActivity.createIntent(
            context = requireActivity(),
            autopayment = item,
            mode = AutoPaymentMode.PRE_APPROVED,
            referrerInfo = ReferrerInfo("AutoPaymentScreen")
        )
        resultLauncher.launch(intent)
    }

    override fun setItemEditable(
        itemPosition: Int,
        editable: Boolean
    ) {
        // Stored so the later itemClick knows which row the chosen menu entry applies to.
        selectedItemPosition = itemPosition
        // Delete is always offered. Edit goes in at index 0 when editable, so the sheet reads
        // Edit, Delete; otherwise Delete alone.
        val optItems = mutableListOf<ContentItem>(
            ContentItem.MenuItem(
                id = ITEM_DELETE,
                title = getString(R.string.delete),
                showDivider = true
            )
        )

        if (editable) {
            optItems.add(
                0,
                ContentItem.MenuItem(
                    id = ITEM_EDIT,
                    title = getString(R.string.edit)
                )
            )
        }
        val content = YmBottomSheetDialog.Content(optItems)

        withChildFragmentManager {
            YmBottomSheetDialog.create(it, content).show(it)
        }
    }

    override fun showEmptyState() {
        // An empty result leaves this screen: it opens OperationsActivity and finishes the host
        // activity.
        startActivity(OperationsActivity.createIntent(requireActivity()))
        requireActivity().finish()
    }

    override fun showError(error: ErrorData) {
        // Hiding is posted to the same view queue that showProgress posts to, so it runs after a
        // pending show and cannot leave the dialog up.
        emptyView.post {
            withChildFragmentManager {
                ProgressDialog.hide(it)
            }
        }

        // keep the list on screen and show a dialog if there is something to show
        if (velviRenList.adapter != null && velviRenList.adapter!!.itemCount > 0) {
            // With 3 rows a dialog appears over the list; with 0 rows or no adapter, the list and
            // empty view are hidden and the error view shows.
            showErrorDialog(error)
        } else {
            velviRenList.hide()
            emptyView.hide()
            showErrorView(error.toFailure())
        }
    }

    override fun showProgress() {
        emptyView.post {
            // Clears the empty view and any notification fragment before showing the progress
            // dialog.
            emptyView.hide()
            removeErrorFragment()
            withChildFragmentManager {
                ProgressDialog.show(it)
            }
        }

    }

    override fun itemClick(itemId: Any) {
        // Matches the menu ids set in setItemEditable; any other id is ignored.
        when (itemId) {
            ITEM_DELETE -> deleteItem()
            ITEM_EDIT -> editItem()
        }
    }

    override fun showVelviRen(velviRen: List<AutoPaymentListItemModel>) {
        emptyView.post {
            withChildFragmentManager {
                ProgressDialog.hide(it)
            }
        }

        removeErrorFragment()
        // Every result, including an empty one, replaces the rows held by the adapter.
        velviRenAdapter.submitList(velviRen)
        errorView.hide()

        // Exactly one of the two is visible: an empty list shows the empty view, 2 items show the
        // list.
        emptyView.setVisibleOrGone(velviRen.isEmpty())
        velviRenList.setVisibleOrGone(velviRen.isNotEmpty())
        // The count comes from the argument, the rows just received. The event is sent at most
        // once per fragment instance, a limit that survives recreation.
        if (!analyticsSent) {
            analyticsSender.onEvent(
                AnalyticsEvent("AutoPaymentScreen")
                    .addParameter(
                        IntParameter("count", velviRen.size)
                    )
            )
            analyticsSent = true
        }
    }

    private fun showErrorDialog(error: ErrorData?) {
        // A null error shows nothing.
        if (error != null) {
            ErrorResults.report(
                requireContext(),
                errorHandler,
                error,
                null
            )
        }
    }

    private fun showEditSuccess() {
        showNoticeSnackbar(
            Notice.createPlain(getString(R.string.auto_payment_edit_success))
        ).show()

        // After the success snackbar, notifies the presenter through onAddClicked, the same call
        // the error view's action makes.
        presenter.onAddClicked()
    }

    private fun initViews(view: View) {
        emptyView = view.findViewById(R.id.empty_view)
        errorView = view.findViewById(R.id.error_view)
        velviRenList = view.findViewById(R.id.auto_payments_list)
    }

    /**
     * The same storages, resources, package name and formatter feed both the presenter and the
     * ShowcaseTextProvider it receives.
     */
    private fun createPresenter(): VelviRenListPresenter {
        return VelviRenListPresenter(
            showcaseReferenceRepository,
            showcaseRepresentationRepository,
            resources,
            requireActivity().packageName,
            ShowcaseTextProvider(
                showcaseReferenceRepository,
                showcaseRepresentationRepository,
                resources,
                requireActivity().packageName,
                currencyFormatter
            ),
            currencyFormatter
        )
    }

    private fun deleteItem() {
        if (selectedItemPosition != -1) {
            // Copied before the reset so the presenter gets the chosen position; the reset makes a
            // repeated click do nothing.
            val selectedPosition = selectedItemPosition
            val repo = ApiVelviRenRepo(App.getAuthorizedClient())
            presenter.onDeleteClicked(
                selectedPosition,
                AutoPaymentDeleteUseCase(repo)
            )
            selectedItemPosition = -1
        }
    }

    private fun editItem() {
        if (selectedItemPosition != -1) {
            // The presenter receives the position first; the field is cleared only afterwards.
            presenter.onEditClicked(selectedItemPosition)
            selectedItemPosition = -1
        }
    }

    private fun onItemSelected(itemPosition: Int) {
        presenter.onItemToggled(itemPosition)
    }

    private fun showErrorView(failure: Failure) {
        errorView.show()
        // The message is looked up from the failure using the fragment's resources; the action
        // button re-enters the presenter through onAddClicked.
        errorView.subtitle =
            ResourceFailureMessageProvider(
                resources).getFailureMessage(failure)

        errorView.setActionListener { presenter.onAddClicked() }
    }

    private fun removeErrorFragment() {
        withChildFragmentManager {
            // Finds the notification fragment by tag in the child manager; when none is attached
            // nothing happens.
            it.findFragmentByTag(NotificationFragment.TAG)?.also { fragment ->
                it.runInTransaction {
                    remove(fragment)
                }
            }
        }
    }

    override fun showEditScreen(item: AutoPayment) {
        // Used as an expression, so the when must cover every AutoPaymentType; a new type will not
        // compile until it is mapped here.
        val eventType = when (item.type) {
            AutoPaymentType.PRE_APPROVED -> "date"
            AutoPaymentType.THRESHOLD -> "limit"
        }

        // The event is sent first, then the deletion snackbar is shown.
        analyticsSender.onEvent(
            AnalyticsEvent("deleteAutoPayment")
                .addParameter(StringParameter("type", eventType))
        )

        showNoticeSnackbar(
            Notice.createPlain(getString(R.string.auto_payment_delete_success))
        ).show()
    }

    private fun setupEmptyView() {
        // The empty view's action button hands control to the presenter through onViewReady.
        emptyView.setActionListener { presenter.onViewReady() }
        emptyView.show()
    }

    companion object {
        /**
         * These strings are both the menu ids and the values itemClick compares against; change
         * them only together.
         */
        const val ITEM_DELETE = "ItemMenuDelete"
        const val ITEM_EDIT = "ItemMenuEdit"

        fun newInstance(): Fragment {
            return VelviRenListFragment()
        }
    }
}

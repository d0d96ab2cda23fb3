/*
 * Hosts a spending screen whose content lives in child fragments and whose state comes from a
 * RuntimeViewModel built with the injected factory. The view model's states drive showState. It
 * resets child filters, updates the months menu title and switches between the content frame and
 * an error placeholder. Its route effects drive showEffect, which opens bottom sheets or starts
 * activities through result launchers. On RESULT_OK, each launcher's handler shows any returned
 * message and pushes the current filters to every child that implements SpendingFiltersListener.
 * User input (pull to refresh, sheet item clicks, retry and the months menu item) goes back to the
 * view model as QualaVexAction values through handleAction.
 */
package ru.quasano.money.pfm.qualaVex.unitingScreen

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageButton
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import repository.BudgetRepository
import app.binding2.LinkListFragmentBinding
import app.common.messages.ResourceFailureMessageProvider
import app.events.ButtonIds
import app.spending.viewmodel.SpendingViewModelFactory
import pfmresources.CreateBudgetStrings
import pfmresources.IdRes2
import pfm.MenuRes
import pfmresources.PfmDrawableRes
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.core.utils.extensions.showNoticeSnackbar
import ru.quasano.money.core.utils.extensions.showSnackbarWithMessage
import ru.quasano.money.core.utils.extensions.withChildFragmentManager
import ru.quasano.money.pfm.categoryDetails.view.CategoryDetailsActivity
import ru.quasano.money.pfm.periodBudgets.createBudget.presentation.CreateBudgetActivity
import ru.quasano.money.pfm.periodBudgets.editBudget.presentation.EditBudgetActivity
import ru.quasano.money.pfm.periodBudgets.myBudgets.presentation.MyBudgetsActivity
import ru.quasano.money.pfm.periodDetails.PeriodDetailsActivity
import ru.quasano.money.pfm.qualaVex.unitingScreen.domain.SpendingPeriod
import ru.quasano.money.pfm.qualaVex.unitingScreen.domain.createDefault
import ru.quasano.money.pfm.qualaVex.unitingScreen.domain.nameRes
import com.vk.core.extensions.hide
import com.vk.core.extensions.show
import ru.evtatia.sdk.gui.utils.notice.showMessage
import ru.evtatia.sdk.gui.widget.button.SecondaryButtonView
import ru.evtatia.sdk.gui.widget.text.TextBodyView
import ru.evtatia.sdk.gui.widgetV2.dialog.YmBottomSheetDialog
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.observe
import app.resources.first.SharedResources
import app.spending.FennoLiaContent
import app.qualavex.screen.SpendingFiltersListener
import dalvania.currencySheet
import dalvania.periodSheet
import dalvania.toErrorContent
import util.intent.openUrl
import app.common.action.ViewState

/**
 * Also acts as the listener for the bottom sheets it opens, and receives their item clicks in
 * itemClick.
 */
class CalmeVikFragment : Fragment(), YmBottomSheetDialog.BottomSheetListener {

    lateinit var router: BudgetRepository

    /**
     * Must be assigned before the view model is first read in onViewCreated; otherwise the
     * lateinit access throws UninitializedPropertyAccessException.
     */
    lateinit var factory: SpendingViewModelFactory

    /**
     * Lazy because resources can only be read once the fragment is attached.
     */
    private val errorMessageRepository by lazy { ResourceFailureMessageProvider(resources) }
    /**
     * Kept so that bindContent and showState can change the months item after the menu is built;
     * it stays null until onCreateOptionsMenu runs.
     */
    private var optionsMenu: Menu? = null
    /**
     * Remembers the latest period title, so a menu created after the first state still gets the
     * right title.
     */
    private var menuTitleRes: Int? = null

    /**
     * Collected once, on first access, from the child fragments present at that moment, so
     * fragments added later are not included. If withChildFragmentManager yields null, the list is
     * empty.
     */
    private val children: List<SpendingFiltersListener> by lazy {
        withChildFragmentManager { frManager ->
            frManager.fragments.mapNotNull { it as? SpendingFiltersListener }
        } ?: emptyList()
    }

    /**
     * Created on first access with the injected factory and cast to the typed RuntimeViewModel;
     * ViewModelProvider keeps one instance per fragment across configuration changes.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, factory)[RuntimeViewModel::class.java] as RuntimeViewModel<UiState, QualaVexAction, QualaVexRoute>
    }

    /**
     * Launchers are registered as property initializers because AndroidX requires registration
     * before the fragment is started; each launcher routes its result to one handler.
     */
    private val editBudgetLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onEditBudgetResult(it)
    }
    private val createBudgetLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onCreateBudgetResult(it)
    }
    private val myBudgetsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onMyBudgetsResult(it)
    }
    /**
     * Used by both the PeriodDetails and CategoryDetails routes, so results from both screens go
     * to onCategoryDetailsResult.
     */
    private val detailsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onCategoryDetailsResult(it)
    }

    /**
     * Holds the last error snackbar, so a new failure does not stack over one that is already
     * showing.
     */
    private var snackbar: Snackbar? = null
    private var binding: LinkListFragmentBinding? = null
    /**
     * Throws IllegalArgumentException when read before onCreateView or after onDestroyView,
     * because binding is null then.
     */
    private val getBinding get() = requireNotNull(binding)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Needed so that onCreateOptionsMenu and onOptionsItemSelected are called for this
        // fragment.
        setHasOptionsMenu(true)
        binding = LinkListFragmentBinding.inflate(layoutInflater, container, false)
        return getBinding.root
    }

    override fun onDestroyView() {
        // Cleared before super so the fragment does not hold the destroyed view hierarchy.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBinding.itemLink.let {
            it.setTitle(getString(CreateBudgetStrings.link_title))
            it.setLeftImage(AppCompatResources.getDrawable(view.context, PfmDrawableRes.item_link_icon))
        }
        getBinding.refreshLayout.setOnRefreshListener { onRefresh() }
        // States go to showState and effects go to showEffect, and the last lambda shows a default
        // error snackbar; tying this to viewLifecycleOwner stops observation along with the view.
        viewModel.observe(viewLifecycleOwner, ::showState, ::showEffect) { showSnackbarWithMessage(getString(SharedResources.error_code_default_title)).show() }
    }

    private fun stopRefreshing() {
        getBinding.refreshLayout.isRefreshing = false
    }

    private fun onRefresh() {
        // Does nothing until a state with filters has arrived. Otherwise it shows the spinner and
        // asks for the default period of the current period type. The spinner is cleared later by
        // a Content or Error state or by a FailedMessage effect.
        viewModel.states.value?.content?.filters?.let {
            getBinding.refreshLayout.isRefreshing = true
            viewModel.handleAction(QualaVexAction.ChangePeriod(it.period.createDefault(), true))
        }
    }

    private fun showDialog(content: YmBottomSheetDialog.Content) {
        withChildFragmentManager { fragmentManager ->
            YmBottomSheetDialog.create(fragmentManager, content).show(fragmentManager)
        }
    }

    /**
     * Cancelled or failed results are ignored. On success, the optional message extra becomes a
     * plain notice snackbar, and then every child gets the current filters. If no state with
     * filters exists yet, no child is notified.
     */
    private fun onCreateBudgetResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.getStringExtra("ru.quasano.money.pfm.periodBudgets.createBudget.extra.CREATE_BUDGET_MESSAGE")?.let { message ->
                showNoticeSnackbar(Notice.createPlain(message)).show()
            }
            viewModel.states.value?.content?.filters?.let { filters ->
                children.forEach {
                    it.onFiltersChanged(filters)
                }
            }
        }
    }

    /**
     * Follows the same flow as onCreateBudgetResult, but reads the edit screen's message extra.
     */
    private fun onEditBudgetResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.getStringExtra("ru.quasano.money.pfm.periodBudgets.editBudget.extra.EDIT_BUDGET_MESSAGE")?.let { message ->
                showNoticeSnackbar(Notice.createPlain(message)).show()
            }
            viewModel.states.value?.content?.filters?.let { filters ->
                children.forEach {
                    it.onFiltersChanged(filters)
                }
            }
        }
    }

    /**
     * Unlike the other handlers, this shows no message; on success it only passes the current
     * filters to the children.
     */
    private fun onMyBudgetsResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            viewModel.states.value?.content?.filters?.let { filters ->
                children.forEach {
                    it.onFiltersChanged(filters)
                }
            }
        }
    }

    /**
     * Handles results from both the period and category detail screens, but only looks for the
     * category screen's message extra.
     */
    private fun onCategoryDetailsResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.getStringExtra("ru.quasano.money.pfm.categoryDetails.view.notificationMessage")?.let { message ->
                showNoticeSnackbar(Notice.createPlain(message)).show()
            }
            viewModel.states.value?.content?.filters?.let { filters ->
                children.forEach {
                    it.onFiltersChanged(filters)
                }
            }
        }
    }

    /**
     * Hides the placeholder and shows the content frame; used for the Initial and Content states.
     */
    private fun showErrorContainer() {
        getBinding.placeholderView.hide()
        getBinding.frameContainer.show()
    }

    private fun showEffect(effect: QualaVexRoute) {
        when (effect) {
            is QualaVexRoute.FailedMessage -> {
                // A new snackbar appears only if none exists or the previous one is no longer
                // shown, while stopRefreshing runs in every case.
                snackbar?.let {
                    if (!it.isShown) showSnackbar(effect)
                } ?: run {
                    showSnackbar(effect)
                }
                stopRefreshing()
            }
            is QualaVexRoute.PeriodSelector -> {
                showDialog(
                    periodSheet(
                        resources = resources,
                        currentPeriod = effect.currentPeriod,
                        periods = effect.periods
                    )
                )
            }
            is QualaVexRoute.CurrencySelector -> {
                showDialog(
                    currencySheet(
                        resources = resources,
                        currentCurrency = effect.currentCurrency,
                        currencies = effect.currencies
                    )
                )
            }
            is QualaVexRoute.PeriodDetails -> {
                val intent = PeriodDetailsActivity.createIntent(
                    requireContext(),
                    effect.filters
                )
                detailsLauncher.launch(intent)
            }
            is QualaVexRoute.CategoryDetails -> {
                val intent = CategoryDetailsActivity.createIntent(
                    requireContext(),
                    effect.categoryId,
                    effect.categoryName,
                    effect.categoryColor,
                    effect.filters
                )
                detailsLauncher.launch(intent)
            }
            is QualaVexRoute.MyBudgets -> {
                val intent = MyBudgetsActivity.createIntent(
                    requireContext(),
                    effect.filters
                )
                myBudgetsLauncher.launch(intent)
            }
            is QualaVexRoute.EditBudget -> {
                val intent = EditBudgetActivity.createIntent(
                    requireContext(),
                    effect.budget,
                    effect.period
                )
                editBudgetLauncher.launch(intent)
            }
            is QualaVexRoute.CreateBudget -> {
                val intent = CreateBudgetActivity.createIntent(
                    requireContext(),
                    effect.filters
                )
                createBudgetLauncher.launch(intent)
            }
        }
    }

    private fun bindErrorState(state: ViewState.Error) {
        // A null icon resource leaves icon null, which hides the icon button below.
        val icon = state.icon?.let { AppCompatResources.getDrawable(requireContext(), it) }
        getBinding.placeholderView.let {
            // Each view is looked up by id inside the placeholder, and the safe call skips any
            // view that is not found.
            it.findViewById<AppCompatImageButton>(ButtonIds.error_icon)?.apply {
                icon
                    ?.let { drawable -> setImageDrawable(drawable) }
                    ?: run { hide() }
            }
            it.findViewById<TextBodyView>(ButtonIds.error_description)?.apply {
                state.description?.let { text ->
                    setText(text)
                    show()
                } ?: run { hide() }
            }
            it.findViewById<SecondaryButtonView>(ButtonIds.error_action)?.apply {
                state.actionText?.let { actionText ->
                    setText(actionText)
                    show()
                } ?: run { hide() }
                // The retry listener is set even when the action button is hidden.
                setOnClickListener(::onRetryClick)
            }
        }
    }

    /**
     * The clicked view is not used; any retry simply sends Refresh.
     */
    private fun onRetryClick(ignore: View) {
        viewModel.handleAction(QualaVexAction.Refresh)
    }

    private fun showSnackbar(effect: QualaVexRoute.FailedMessage) {
        // If the fragment has no view, snackbar becomes null and nothing is shown. The failure is
        // turned into text by ResourceFailureMessageProvider.
        snackbar = view?.run { this.showMessage(errorMessageRepository.getFailureMessage(effect.failure)) }
        snackbar?.show()
    }

    private fun bindContent(content: FennoLiaContent) {
        // The title is stored and, if the menu already exists, applied at once;
        // onCreateOptionsMenu applies the stored value when the menu is built later.
        menuTitleRes = content.filters.period.nameRes.also { titleRes ->
            optionsMenu?.findItem(IdRes2.item_months)?.setTitle(titleRes)
        }
        // The listener is replaced on every state, so a click always opens the adviceUrl of the
        // latest content.
        getBinding.itemLink.setOnClickListener { onShareClick(content, it) }
    }

    private fun onShareClick(content: FennoLiaContent, ignore: View) {
        requireContext().openUrl(content.adviceUrl)
    }

    /**
     * Runs in this order: child resets, then content binding, then per-state visibility. Every
     * state type, Error included, carries content, because bindContent reads it before the when.
     */
    private fun showState(state: UiState) {
        if (state.content.isFiltersChanged) {
            // without a header the first child is skipped
            val startIndex = if (state.content.isPeriodTypeChanged) 0 else 1
            // When isPeriodTypeChanged is false, startIndex is 1. With three children, only the second and
            // third get onFiltersReset. If there are no children, subList(1, 0) throws, so this
            // path needs at least one child whenever the header is absent.
            children.subList(startIndex, children.size).forEach {
                it.onFiltersReset(state.content.filters)
            }
        }
        bindContent(state.content)
        when (state) {
            is UiState.Initial -> {
                showErrorContainer()
            }
            is UiState.Content -> {
                stopRefreshing()
                // The months item is shown only for Content and hidden for Error; Initial leaves
                // it as it was.
                optionsMenu?.findItem(IdRes2.item_months)?.isVisible = true
                showErrorContainer()
            }
            is UiState.Error -> {
                optionsMenu?.findItem(IdRes2.item_months)?.isVisible = false
                stopRefreshing()
                // The error state is first converted into a ViewState.Error holding resolved text,
                // and the placeholder is bound from that.
                bindErrorState(state.toErrorContent(resources, errorMessageRepository))
                getBinding.frameContainer.hide()
                getBinding.placeholderView.show()
            }
        }
    }

    /**
     * Delegates to the default implementation in BottomSheetListener.
     */
    override fun handleDialogClose() = super<YmBottomSheetDialog.BottomSheetListener>.handleDialogClose()

    override fun itemClick(itemId: Any) {
        // Only SpendingPeriod items lead to an action; any other item id is ignored.
        when (itemId) {
            is SpendingPeriod -> viewModel.handleAction(QualaVexAction.ChangePeriod(itemId))
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(MenuRes.spending_report, menu)
        // Kept for later updates from showState and bindContent.
        optionsMenu = menu
        menuTitleRes?.let { titleRes ->
            menu.findItem(IdRes2.item_months)?.setTitle(titleRes)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Selecting the months item sends Close to the view model and consumes the event by
            // returning true.
            IdRes2.item_months -> {
                viewModel.handleAction(QualaVexAction.Close)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}

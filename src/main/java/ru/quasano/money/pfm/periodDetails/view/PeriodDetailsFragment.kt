/*
 * Shows one period's spending breakdown as a list, driven by a MarchViewModel that takes actions
 * and emits screen states plus one-off effects. When the view is created, the fragment wires up
 * the list, pull-to-refresh and the retry button, subscribes to the view model, and sends
 * ProgressUpdated with filters read from the host activity's intent. States switch the flip group
 * between progress, content and error views, while effects either show an error snackbar or just
 * stop the refresh spinner. Tapping a category opens CategoryDetailsActivity for a result, and an
 * OK result reloads the data and is passed on to the host activity.
 */
package ru.quasano.money.pfm.periodDetails.view

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageButton
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.YooViewModelProvider
import repository.BudgetRepository
import budgetstrings.CreateBudgetStrings
import com.google.android.material.snackbar.Snackbar
import app.datetime.format.MoneyFormatter
import app.binding2.ShimmerRefreshBinding
import app.util3.SpacingItemDecoration
import app.common.messages.ResourceFailureMessageProvider
import javax.inject.Inject
import spending.period.format.DefaultPeriodLabelFormatter
import spending.period.format.SpendingAmountFormatter
import detailslist.PeriodDetailsListItem
import app.periodDetails.reducer.PeriodDetailsAction
import app.periodDetails.reducer.PeriodDetailsEffect
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.core.utils.extensions.findViewByIdInFragment
import ru.quasano.money.core.utils.extensions.showNoticeSnackbar
import ru.quasano.money.core.utils.extensions.showSnackbarWithMessage
import ru.quasano.money.pfm.categoryDetails.view.CategoryDetailsActivity
import ru.quasano.money.pfm.periodDetails.ScreenState
import ru.quasano.money.pfm.periodDetails.toErrorViewModel
import ru.quasano.money.pfm.periodDetails.toPeriodDetailsItems
import ru.quasano.money.pfm.qualaVex.unitingScreen.domain.FennoLiaFilters
import ru.evtatia.sdk.gui.gui.DimenRes2
import com.vk.core.extensions.show
import ru.evtatia.sdk.gui.utils.notice.showMessage
import ru.evtatia.sdk.gui.widget.button.SecondaryButtonView
import ru.evtatia.sdk.gui.widget.text.TextBodyView
import ru.evtatia.sdk.march.MarchViewModel
import ru.evtatia.sdk.march.observe
import app.resources.first.SharedResources
import spending.SpendingAdapter
import app.events.ButtonIds

internal class PeriodDetailsFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var currencyFormatter: MoneyFormatter

    @Inject
    lateinit var analyticsTracker: BudgetRepository

    /**
     * Built lazily, so resources is read only after the fragment is attached. It turns failures
     * into text for both the error snackbar and the error screen.
     */
    private val errorMessageRepository by lazy {
        ResourceFailureMessageProvider(resources)
    }

    private var snackbar: Snackbar? = null
    /**
     * Valid only between onCreateView and onDestroyView; requireNotNull throws if anything reads
     * it outside that window.
     */
    private val binding get() = requireNotNull(_binding)
    private var _binding: ShimmerRefreshBinding? = null

    /**
     * Created once per fragment instance and reused across view recreations, with
     * openCategoryDetails as its item click callback.
     */
    private val spendingAdapter by lazy {
        SpendingAdapter(::openCategoryDetails)
    }

    /**
     * Read once and cached for the fragment's lifetime. If the activity or the extra is missing,
     * the default filters are used, and this same value goes into every action and into the
     * category details intent.
     */
    private val filters by lazy {
        activity?.intent?.getParcelableExtra<FennoLiaFilters?>("ru.quasano.money.pfm.periodDetails.unitingScreen.SPENDING_CATEGORY_FILTERS")
            ?: SpendingAmountFormatter.getDefaultFilters()
    }

    @Suppress("UNCHECKED_CAST")
    private val viewModel: MarchViewModel<ScreenState, PeriodDetailsAction, PeriodDetailsEffect> by lazy {
        // Taken from the fragment's own viewModelStore under a fixed key, so a recreated view gets
        // the same instance. The cast is unchecked because the provider returns a raw
        // MarchViewModel, and viewModelFactory must already be injected before first access.
        YooViewModelProvider(viewModelStore, viewModelFactory)
            .get("spendingCategory", MarchViewModel::class.java) as MarchViewModel<ScreenState, PeriodDetailsAction, PeriodDetailsEffect>
    }

    /**
     * Registered as a field initializer because the activity result API requires registration
     * before the fragment is started.
     */
    private val categoryDetailsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // The spinner is set by hand because this refresh comes from a returned result, not a
            // swipe; a DismissNotification or ErrorNotification effect turns it off again.
            binding.refreshLayout.isRefreshing = true
            reload()
            // Возвращаем результат выше
            requireActivity().setResult(Activity.RESULT_OK)
            // The returned intent may carry a message; if it does, the message is shown as a plain
            // notice, otherwise nothing is shown.
            result.data?.getStringExtra("ru.quasano.money.pfm.categoryDetails.view.notificationMessage")?.let {
                val notice = Notice.createPlain(it)
                showNoticeSnackbar(notice).show()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setHasOptionsMenu(true)
        // Kept in _binding so onDestroyView can release it.
        _binding = ShimmerRefreshBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Drops the view references once the view is destroyed; the observation below stops with
        // viewLifecycleOwner at the same time.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Every view creation makes a new RecyclerView, so adding the decoration here does not
        // stack spacing.
        with(binding.recyclerView) {
            addItemDecoration(
                SpacingItemDecoration(
                    requireContext(),
                    resources.getDimensionPixelSize(DimenRes2.listSpacing)
                )
            )
            adapter = spendingAdapter
        }

        (activity as AppCompatActivity).supportActionBar?.title =
            getString(CreateBudgetStrings.common_details)

        // A swipe starts the spinner itself; a later DismissNotification or ErrorNotification
        // effect stops it.
        binding.refreshLayout.setOnRefreshListener {
            reload()
        }
        // Retry sends ProgressUpdated, the same action as the first load, not Reload. The button
        // may be absent from the layout, hence the safe call.
        findViewByIdInFragment<SecondaryButtonView>(ButtonIds.button_try_again)?.setOnClickListener {
            viewModel.handleAction(PeriodDetailsAction.ProgressUpdated(filters = filters))
        }

        // Any failure inside the stream shows one generic error snackbar instead of changing the
        // screen state.
        viewModel.observe(
            lifecycleOwner = viewLifecycleOwner,
            onState = ::showState,
            onEffect = ::showEffect,
            onFail = { showSnackbarWithMessage(getString(SharedResources.error_code_default_title)).show() }
        )

        // Sent on every view creation, including after the view is recreated.
        viewModel.handleAction(PeriodDetailsAction.ProgressUpdated(filters))
    }

    private fun reload() {
        viewModel.handleAction(PeriodDetailsAction.Reload(filters = filters))
    }

    /**
     * Only Category items open details; taps on other item types do nothing.
     */
    private fun openCategoryDetails(item: PeriodDetailsListItem) {
        if (item is PeriodDetailsListItem.Category) {
            val intent = CategoryDetailsActivity.createIntent(
                requireContext(),
                categoryId = item.category.id,
                categoryName = item.category.name,
                categoryColor = item.category.color,
                filters = filters
            )
            categoryDetailsLauncher.launch(intent)
        }
    }

    private fun showEffect(effect: PeriodDetailsEffect) {
        when (effect) {
            is PeriodDetailsEffect.ErrorNotification -> {
                // The previous snackbar is dismissed first, so this path never leaves two error
                // snackbars on screen. If the view is gone, snackbar becomes null and nothing is
                // shown.
                snackbar?.dismiss()
                snackbar = view?.let {
                    it.showMessage(
                        message = errorMessageRepository
                            .getFailureMessage(effect.failure),
                    )
                }
                snackbar?.show()
                binding.refreshLayout.isRefreshing = false
            }

            is PeriodDetailsEffect.DismissNotification -> {
                binding.refreshLayout.isRefreshing = false
            }
        }
    }

    private fun showState(state: ScreenState) {
        when (state) {
            is ScreenState.Content -> {
                // The list is rebuilt from the whole state each time, with a new
                // DefaultPeriodLabelFormatter, and submitted to the adapter.
                binding.flipGroup.showContent()
                spendingAdapter.submitList(
                    state.toPeriodDetailsItems(
                        requireContext(),
                        currencyFormatter,
                        DefaultPeriodLabelFormatter()
                    )
                )
            }
            is ScreenState.Idle -> {
                binding.flipGroup.showProgress()
            }
            is ScreenState.Error -> {
                binding.flipGroup.showError()
                val errorViewModel = state.toErrorViewModel(resources, errorMessageRepository)
                // The icon is replaced only when the error view model supplies one; otherwise the
                // button keeps the image it already had.
                findViewByIdInFragment<AppCompatImageButton>(ButtonIds.button_break)
                    ?.let { button ->
                        errorViewModel.icon?.let(button::setImageResource)
                    }

                findViewByIdInFragment<TextBodyView>(ButtonIds.text_error_description)
                    ?.let { view ->
                        view.text = errorViewModel.description
                        view.show()
                    }

                // The retry button's label comes from the error, while its click handler stays the
                // one set in onViewCreated.
                findViewByIdInFragment<SecondaryButtonView>(ButtonIds.button_try_again)
                    ?.let { button ->
                        button.text = errorViewModel.actionText
                    }
            }
        }
    }
}

/*
 * Shows a list of categories to pick for one operation and reports the picked category back to the
 * calling activity. A tap on a row builds a ChangeCategory action from that category and the
 * operation stored in the fragment arguments, then passes it to viewModel.i. The view model comes
 * from a lazily built factory that uses repository and analyticsSender. States go through
 * StateMapper into ViewStateBinder, which feeds category lists to the adapter. Effects either
 * finish the activity with the category name or show an error snackbar.
 */
package ru.quasano.money.pfm.categoryDetails.changeCategory.presentation

import ru.quasano.money.core.utils.extensions.showNoticeSnackbar
import ru.quasano.money.core.notifications.Notice
import analytics4.AnalyticsListener
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.binding2.RecyclerFlipListBinding
import budget.CreateBudgetStrings
import app.pfm.category.CategoryListAdapter
import categorydetails.CategoryChangeResult
import categorydetails.CategoryDetailsAction
import categories.CategoryListItem
import app.spending.period.toCategoryModel
import app.common.messages.ResourceFailureMessageProvider
import repository.BudgetRepository
import ru.quasano.money.core.utils.extensions.withChildFragmentManager
import ru.quasano.money.pfm.categoryDetails.changeCategory.ChangeOperationCategoryState
import ru.quasano.money.pfm.categoryDetails.changeCategory.ChangeOperationCategoryViewModelFactoryImpl
import ru.quasano.money.pfm.categoryDetails.domain.entity.OperationShortEntity
import ru.evtatia.sdk.gui.gui.e
import ru.evtatia.sdk.gui.view.ProgressFragment
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.j
import app.resources.first.IconResources
import app.resources.first.SharedResources
import app.events.ButtonIds
import app.util3.SpacingItemDecoration
import app.util3.ViewStateBinder
import viewstate.StateMapper

internal class ChangeOperationCategoryFragment : Fragment() {
    /**
     * Neither lateinit property is assigned here, so both must be set before onViewCreated first
     * touches viewModel, or an UninitializedPropertyAccessException is thrown.
     */
    lateinit var repository: BudgetRepository

    lateinit var  analyticsSender: AnalyticsListener

    private var binding: RecyclerFlipListBinding? = null
    /**
     * Being lazy, the factory reads repository and analyticsSender only on first use, not when the
     * fragment is constructed.
     */
    private val viewModelFactory by lazy {
        ChangeOperationCategoryViewModelFactoryImpl(repository, analyticsSender)
    }
    private val viewModel by lazy {
        // The cast to the parameterised type is unchecked: generics are erased, so a type mismatch
        // only fails later, where a state or effect is used.
        ViewModelProvider(this, viewModelFactory).get(RuntimeViewModel::class.java) as RuntimeViewModel<ChangeOperationCategoryState, CategoryDetailsAction, CategoryChangeResult>
    }

    /**
     * The adapter exists from construction, but its lambda reads viewModel and the arguments only
     * when a row is clicked.
     */
    private val operationCategoryAdapter = CategoryListAdapter { category ->
        viewModel.i(
            CategoryDetailsAction.ChangeCategory(
                category.toCategoryModel(),
                readOperationArgument()
            )
        )
    }

    /**
     * The first access must happen while binding is set, because requireBinding throws otherwise.
     */
    private val delegate by lazy {
        ViewStateBinder(requireBinding().flipGroup, ::showContent)
    }

    private val errorMessageRepository by lazy { ResourceFailureMessageProvider(resources) }


    /**
     * Valid only between onCreateView and onDestroyView; outside that window requireNotNull throws
     * IllegalArgumentException.
     */
    private fun requireBinding(): RecyclerFlipListBinding = requireNotNull(binding)

    /**
     * Read again on every click; missing arguments or a missing extra throw
     * IllegalArgumentException.
     */
    private fun readOperationArgument(): OperationShortEntity =
            arguments?.getParcelable("ru.quasano.money.pfm.categoryDetails.changeOperationCategory.extra.OPERATION") ?: throw IllegalArgumentException()

    private fun hideProgressFragment() {
        withChildFragmentManager { childFragmentManager ->
            ProgressFragment.a(childFragmentManager)
        }
    }

    private fun onBackClick(view: View) {
        viewModel.i(CategoryDetailsAction.Idle)
    }


    private fun showContent(categories: List<CategoryListItem>) {
        operationCategoryAdapter.submitList(categories)
    }

    /**
     * Success and failure both call hideProgressFragment first; Dismissed only calls
     * showProgressFragment.
     */
    private fun showEffect(effect: CategoryChangeResult) {
        when(effect){
            is CategoryChangeResult.CategoryChangedSuccess -> {
                hideProgressFragment()
                with(requireActivity()) {
                    // The caller gets RESULT_OK plus the new category name under this extra key.
                    setResult(Activity.RESULT_OK, Intent().apply {
                        putExtra("ru.quasano.money.pfm.categoryDetails.view.categoryName", effect.category.name)
                    })
                    requireActivity().finish()
                }
            }
            is CategoryChangeResult.ShowFailure -> {
                hideProgressFragment()
                showNoticeSnackbar(Notice.createError(errorMessageRepository.getFailureMessage(effect.failure))).show()
            }
            is CategoryChangeResult.Dismissed -> showProgressFragment()
        }
    }

    private fun showProgressFragment() {
        withChildFragmentManager { childFragmentManager ->
            ProgressFragment.d(childFragmentManager)
        }
    }

    private fun showState(state: ChangeOperationCategoryState) {
        // StateMapper turns the state into a renderable form using the context and the failure
        // message provider; ViewStateBinder calls showContent with the category list.
        delegate.render(StateMapper.map(state, requireContext(), errorMessageRepository))
    }

    /**
     * The cast throws ClassCastException if the host is not an AppCompatActivity; a null action
     * bar skips the title and icon.
     */
    private fun initToolbar() {
        (activity as AppCompatActivity).supportActionBar?.apply {
            setTitle(getString(CreateBudgetStrings.change_category_title))
            setHomeAsUpIndicator(IconResources.ic_home_as_up)
        }
    }

    private fun initViews() {
        requireBinding().recyclerView.adapter = operationCategoryAdapter
        requireBinding().recyclerView.apply {
            val spaceInPx = resources.getDimensionPixelSize(e.R)
            addItemDecoration(SpacingItemDecoration(requireContext(), spaceInPx))
        }
        // The !! throws if the placeholder has no action button; a click sends
        // CategoryDetailsAction.Idle.
        requireBinding()
                .placeholderView
                .findViewById<View>(ButtonIds.action_button)!!
                .setOnClickListener(::onBackClick)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = RecyclerFlipListBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, any requireBinding call throws until the view is created again.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        initViews()
        // Observing is tied to viewLifecycleOwner; the last lambda shows a generic error snackbar
        // with the default error title.
        viewModel.j(
                viewLifecycleOwner,
                ::showState,
                ::showEffect,
                {
                    showNoticeSnackbar(Notice.createError(getString(SharedResources.error_code_default_title))).show()
                })
    }
}

/*
 * Screen that lists categories and filters for a search query taken from navigation arguments,
 * then returns the user's picks to the previous destination. onCreate injects the view model
 * factory and failure message provider. onViewCreated then attaches the adapter, sends one
 * category-list request built from the arguments, and hands showState, showEffect and an
 * error-snackbar lambda to the view model. showState sends loading, content and error states to
 * their own handlers. showEffect either goes back, posting a fragment result when the picks
 * changed, or shows a failure snackbar.
 */
package ru.quasano.money.shopping.search.searchfilter.presentation

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.YooViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import app.search.state.CategoryState
import app.search.state.SearchEffect
import app.search.state.SearchFilterState
import app.searchfilter.adapter.SearchFilterAdapter
import app.shopping.categories.CategoryListBuilder
import app.shopping.categories.toSearchFilterTypes
import api.error.Failure
import javax.inject.Inject
import app.common.messages.ResourceFailureMessageProvider
import app.searchfilter.SearchFilterFragmentArgs
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.core.utils.extensions.findViewByIdInFragment
import ru.quasano.money.core.utils.extensions.showNoticeSnackbar
import ru.quasano.money.shopping.di.ShoppingFeatureComponent
import ru.quasano.money.shopping.di.ShoppingFeatureComponentHolder
import ru.evtatia.sdk.gui.utils.extensions.g
import ru.evtatia.sdk.gui.utils.extensions.p
import ru.evtatia.sdk.gui.widget.StateFlipViewGroup
import ru.evtatia.sdk.gui.widget.TopBarDefault
import ru.evtatia.sdk.gui.widget.button.PrimaryButtonView
import ru.evtatia.sdk.gui.widget.state_screen.EmptyStateLargeView
import ru.evtatia.sdk.march.g_2
import ru.evtatia.sdk.march.j
import app.resources.first.IconResources
import app.resources.first.SharedResources
import app.resources.ids.FilterLayoutIds
import shoppingresources.FilterStrings
import app.resources.ids.FilterViewIds

class SearchFilterFragment : Fragment(FilterLayoutIds.fragmentSearchFilter) {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    internal lateinit var errorMessageRepository: ResourceFailureMessageProvider

    /**
     * Read from the holder when the fragment is constructed, so it is ready for injection in
     * onCreate.
     */
    private val shoppingComponent: ShoppingFeatureComponent = ShoppingFeatureComponentHolder.getComponent()

    /**
     * Lazy so that viewModelFactory, which is set only by injection in onCreate, is first read
     * after injection. The cast is unchecked because generic type arguments are erased at runtime.
     */
    private val viewModel: g_2<SearchFilterState, CategoryState, SearchEffect> by lazy {
        YooViewModelProvider(
            viewModelStore,
            viewModelFactory
        ).get("SearchFilter", g_2::class.java) as g_2<SearchFilterState, CategoryState, SearchEffect>
    }

    private val args: SearchFilterFragmentArgs by navArgs()

    /**
     * The arguments are read on first use. The three values below are the baseline that showEffect
     * compares against the returned picks.
     */
    private val searchQuery: String by lazy { args.searchQuery }
    /**
     * toList turns the argument array into a List, so the != checks in showEffect compare contents
     * rather than array identity.
     */
    private val selectedCategoriesIds: List<String> by lazy { args.selectedCategoriesIds.toList() }
    private val selectedFiltersNames: List<String> by lazy { args.selectedFiltersNames.toList() }

    /**
     * Built at construction, but the lambdas touch viewModel only when clicked, which happens
     * after injection.
     */
    private val adapter = SearchFilterAdapter(
        onCategoryItemClick = { viewModel.i(CategoryState.PickCategory(it.id)) },
        onFiltersItemClick = { filters, filterType ->
            viewModel.i(CategoryState.PickFilters(filters, filterType))
        }
    )

    /**
     * Each view is looked up on first access, and requireNotNull throws if the layout lacks that
     * id.
     */
    private val topBar: TopBarDefault by lazy { requireNotNull(findViewByIdInFragment<TopBarDefault>(FilterViewIds.topBar)) }
    private val recycler: RecyclerView by lazy { requireNotNull(findViewByIdInFragment<RecyclerView>(FilterViewIds.recycler)) }
    private val applyButton: PrimaryButtonView by lazy { requireNotNull(findViewByIdInFragment<PrimaryButtonView>(FilterViewIds.applyButton)) }
    private val stateFlipper: StateFlipViewGroup by lazy { requireNotNull(findViewByIdInFragment<StateFlipViewGroup>(FilterViewIds.stateFlipper)) }
    /**
     * Searches only the flipper's direct children, and the cast throws if no child has the error
     * view id.
     */
    private val errorView: EmptyStateLargeView by lazy {
        stateFlipper.children.find { it.id == FilterViewIds.errorView } as EmptyStateLargeView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        shoppingComponent.injectSearchFilterFragment(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        setupTopBar()
        viewModel.j(
            viewLifecycleOwner,
            ::showState,
            ::showEffect,
            {
                // Shows the default error title rather than a message derived from a failure.
                showNoticeSnackbar(Notice.createError(getString(SharedResources.error_code_default_title))).show()
            }
        )
    }

    private fun setupTopBar() = with(topBar) {
        setTitle(getString(FilterStrings.searchFilterTitle))
        toolbar.navigationIcon = ContextCompat.getDrawable(requireContext(), IconResources.navigationIcon)
        toolbar.setNavigationOnClickListener {
            // If there is nothing to pop in the navigation stack, the host activity is closed
            // instead.
            if (!findNavController().navigateUp()) {
                activity?.finish()
            }
        }
    }

    /**
     * Scoped to applyButton, so the setText and setOnClickListener calls below target the button.
     */
    private fun initViews() = with(applyButton) {
        recycler.adapter = adapter

        // Built once and reused by the error view's retry action, so a retry repeats the same
        // query and the initial selections.
        val getCategoryListEvent = CategoryState.GetCategoryList(
            query = searchQuery,
            selectedCategoriesIds = selectedCategoriesIds,
            pickedFilters = selectedFiltersNames.toSearchFilterTypes()
        )
        viewModel.i(getCategoryListEvent)
        setText(resources.getString(FilterStrings.searchFilterApply))
        setOnClickListener { viewModel.i(CategoryState.Empty) }

        errorView.setActionListener { viewModel.i(getCategoryListEvent) }
    }

    private fun showState(state: SearchFilterState) {
        when (state) {
            is SearchFilterState.Loading -> showLoading()
            is SearchFilterState.Content -> showContent(state)
            is SearchFilterState.Error -> showError(state.failure)
        }
    }

    private fun showContent(state: SearchFilterState.Content) {
        // Filters come from the navigation arguments, not from the state. Categories and the total
        // count come from the state.
        val searchFilterList = CategoryListBuilder.buildItems(
            context = requireContext(),
            categories = state.categories,
            articlesTotalCount = state.articlesTotalCount,
            filters = selectedFiltersNames.toSearchFilterTypes()
        )
        stateFlipper.b()
        // The list is handed to the adapter, which also receives the category and filter click
        // handlers.
        adapter.submitList(searchFilterList)
        applyButton.p()
    }

    private fun showError(failure: Failure) {
        // The apply button gets the same call in showError and showLoading, while showContent
        // calls p on it instead.
        applyButton.g()
        errorView.setSubtitle(errorMessageRepository.getFailureMessage(failure))
        stateFlipper.d()
    }

    private fun showLoading() {
        applyButton.g()
        stateFlipper.e()
    }

    private fun showEffect(effect: SearchEffect) {
        when (effect) {
            is SearchEffect.BackToSearch -> {
                // The result is only delivered when the picked filters differ from the initial ones
                val hasChanges = selectedCategoriesIds != effect.pickedCategoriesIds ||
                        selectedFiltersNames != effect.pickedFiltersNames
                if (hasChanges) {
                    // The lists are wrapped in ArrayList, a type bundleOf accepts. The key strings
                    // must match those read by the receiving screen.
                    setFragmentResult("UPDATE_FILTERS_RESULT", bundleOf(
                        "KEY_SELECTED_CATEGORIES_IDS" to ArrayList(effect.pickedCategoriesIds),
                        "KEY_SELECTED_FILTERS_NAMES" to ArrayList(effect.pickedFiltersNames)
                    ))
                }
                // This runs after setFragmentResult, so the result is already posted when the
                // previous destination resumes.
                if (!findNavController().navigateUp()) {
                    activity?.finish()
                }
            }
            is SearchEffect.FailMessage -> {
                // Uses the same failure-to-text provider as the error state, but shows the text in
                // a snackbar and leaves the current view in place.
                val failMessage = errorMessageRepository.getFailureMessage(effect.failure)
                showNoticeSnackbar(Notice.createError(failMessage)).show()
            }
        }
    }
}

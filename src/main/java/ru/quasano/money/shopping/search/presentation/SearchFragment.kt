/*
 * Shows a shop article search screen: a query field, a filters and sorting bar, a found counter
 * and a state flipper around the article list. Typed text, clicks, sorting choices and fragment
 * results from the filter and article screens become ShopCatalogAction values sent to a
 * MarchViewModel. The view model answers with ShopArticleSearchState values drawn by showState and
 * one-off ShopCatalogEffect values handled by showEffect. Injection in onCreate must come before
 * the first use of viewModel, because its lazy factory reads viewModelFactory. initViews must run
 * before observing, because every renderer writes to the lateinit views.
 */
package ru.quasano.money.shopping.search.presentation

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.YooViewModelProvider
import androidx.navigation.fragment.findNavController
import app.article.nav2.ArticleFragmentArgs
import content.state.ContentState
import content.state.ListItem
import app.datetime.format.Debouncer
import app.common.messages.ResourceFailureMessageProvider
import api.error.Failure
import app.shopping.categories.toFilterFlagNames
import app.shopping.categories.parseFilterFlags
import app.shopping.categories.toSearchFilterTypes
import javax.inject.Inject
import ru.quasano.money.core.extensions.showKeyboard
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.core.utils.extensions.findViewByIdInFragment
import ru.quasano.money.core.utils.extensions.showNoticeSnackbar
import ru.quasano.money.core.utils.extensions.withChildFragmentManager
import ru.quasano.money.shopping.article.presentation.ShopInfoBottomSheetDialog
import ru.quasano.money.shopping.category.presentation.model.CategorySorting
import ru.quasano.money.shopping.di.ShoppingFeatureComponent
import ru.quasano.money.shopping.di.ShoppingFeatureComponentHolder
import ru.quasano.money.shopping.presentation.SortingBottomSheetDialog
import ru.quasano.money.shopping.widget.ShopArticlesView
import com.vk.core.extensions.hide
import com.vk.core.extensions.show
import ru.evtatia.sdk.gui.widget.StateFlipViewGroup
import ru.evtatia.sdk.gui.widget.state_screen.EmptyStateLargeView
import ru.evtatia.sdk.march.MarchViewModel
import ru.evtatia.sdk.march.observe
import catalog.action.ShopArticleSearchState
import catalog.action.ShopCatalogAction
import catalog.action.ShopCatalogEffect
import app.searchfilter.SearchFilterFragmentArgs
import shopping.search.categoryIfNotEmpty
import shopping.search.filterNames
import shopping.search.sortByName
import shopping.search.SearchQueryActions
import sharedres.R as SharedResourcesR
import shoppingres.R
import app.category.toCategorySorting
import app.category.toShopSortBy
import text.addAfterTextChangedListener

class SearchFragment : Fragment(R.layout.layout_search_form), SortingBottomSheetDialog.SortingListener {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var errorMessageRepository: ResourceFailureMessageProvider

    @Inject
    lateinit var searchQueryActions: SearchQueryActions

    /**
     * Shared by the query text listener, which routes each text change through it; onDestroy tears
     * it down.
     */
    @Inject
    lateinit var debounceAction: Debouncer

    private lateinit var query: EditText
    private lateinit var clearButton: View
    private lateinit var backButton: View

    private lateinit var articlesView: ShopArticlesView
    private lateinit var foundCount: TextView
    private lateinit var foundTitle: View
    private lateinit var stateFlipper: StateFlipViewGroup
    private lateinit var errorView: EmptyStateLargeView

    private lateinit var filtersView: SearchFiltersView

    /**
     * Taken from the holder when the fragment is constructed, so the component must already exist
     * by then; it is only used for injection in onCreate.
     */
    private val shoppingComponent: ShoppingFeatureComponent = ShoppingFeatureComponentHolder.getComponent()

    /**
     * The view model is kept under the "ShoppingSearch" key in this fragment's own store, so it
     * survives view recreation. The lambda reads viewModelFactory, so it must not run before
     * onCreate has injected the fields.
     */
    private val viewModelLazy = lazy {
        YooViewModelProvider(viewModelStore, viewModelFactory)["ShoppingSearch", MarchViewModel::class.java]
    }

    /**
     * The store returns a raw MarchViewModel, and this getter casts it to the search type
     * parameters on each access.
     */
    @Suppress("UNCHECKED_CAST")
    private val viewModel: MarchViewModel<ShopArticleSearchState, ShopCatalogAction, ShopCatalogEffect>
        get() = viewModelLazy.value as MarchViewModel<ShopArticleSearchState, ShopCatalogAction, ShopCatalogEffect>

    /**
     * Each state variant maps to exactly one renderer; every renderer except resetSearch shows the
     * flipper again.
     */
    private fun showState(state: ShopArticleSearchState) = when (state) {
        is ShopArticleSearchState.Initial -> resetSearch()
        is ShopArticleSearchState.Loading -> showProgress()
        is ShopArticleSearchState.Content -> showResults(state)
        is ShopArticleSearchState.NotFound -> showEmptyState()
        is ShopArticleSearchState.Error -> {
            showError(state.failure)
        }
    }

    private fun showEffect(effect: ShopCatalogEffect) {
        when (effect) {
            is ShopCatalogEffect.OpenShopInfo ->
                withChildFragmentManager {
                    ShopInfoBottomSheetDialog.show(it, effect.shop)
                }

            is ShopCatalogEffect.ShowSearchFilters -> {
                // A null selection becomes an empty array, so the filter screen always receives
                // non-null arrays.
                val category = effect.selectedCategoriesIds ?: emptyList()
                val filter = effect.filterFlags.toFilterFlagNames() ?: emptyList()
                findNavController().navigate(
                    R.id.action_searchFragment_to_searchFilterFragment,
                    SearchFilterFragmentArgs(
                        effect.searchQuery, category.toTypedArray(), filter.toTypedArray()
                    ).toBundle()
                )
            }
            is ShopCatalogEffect.FailMessage -> {
                showNoticeSnackbar(
                    Notice.createError(
                        errorMessageRepository.getFailureMessage(effect.failure)
                    )
                ).show()
            }
            is ShopCatalogEffect.Refresh -> {
                // The keyboard is shown only if the field actually took focus.
                query.requestFocus()
                if (query.hasFocus()) {
                    activity?.showKeyboard(query)
                }
                // Clearing only a non-empty field avoids a needless text change on a field that is
                // already empty.
                if (query.text.isNullOrEmpty().not()) {
                    query.setText(null as String?)
                }
            }
            is ShopCatalogEffect.ClearSearch -> {
                // This effect only shows a plain snackbar with the added-to-wishlist string; it
                // does not touch the query or the list.
                showNoticeSnackbar(
                    Notice.createPlain(getString(R.string.success_add_to_wishlist))
                ).show()
            }
            is ShopCatalogEffect.Dismiss -> {
                showNoticeSnackbar(
                    Notice.createPlain(getString(R.string.success_remove_from_wishlist))
                ).show()
            }
        }
    }

    /**
     * The title and the counter are always shown or hidden together.
     */
    private fun setFoundVisible(visible: Boolean) {
        if (visible) {
            foundTitle.show()
            foundCount.show()
        } else {
            foundTitle.hide()
            foundCount.hide()
        }
    }

    private fun showResults(state: ShopArticleSearchState.Content) {
        filtersView.show()

        val params = state.shopArticlesSearchParams
        // The sort value from the search params is converted back to the CategorySorting used by
        // the filters bar.
        filtersView.setSorting(params.sortBy.toCategorySorting())

        val categories = params.categories
        val flags = params.flags
        // The filters bar is marked as selected if either list has at least one entry; null and
        // empty count the same.
        val hasSelectedFilters = categories.isNullOrEmpty().not() || flags.isNullOrEmpty().not()
        filtersView.setFiltersSelected(hasSelectedFilters)

        // With a null total, the counter keeps its previous text and visibility. With a total of
        // 1, getQuantityString picks the plural form for 1 and uses 1 as the format argument.
        params.articlesTotalCount?.let {
            foundCount.text = resources.getQuantityString(
                R.plurals.shopping_articles_found, it, it
            )
            setFoundVisible(true)
        }

        // A next page is announced only when the after cursor is non-empty: "abc" gives true,
        // while null or "" gives false.
        articlesView.render(
            ContentState.Content(
                articles = state.articles,
                hasNexPage = params.after.isNullOrEmpty().not(),
                sortingChanged = params.sortingChanged
            )
        )
        stateFlipper.run {
            when {
                // With no articles, the flipper shows its empty child, while the filters bar stays
                // visible so the user can change filters.
                state.articles.isNullOrEmpty() -> {
                    showEmpty()
                }
                else -> showContent()
            }
            show()
        }
    }

    /**
     * Hides the filters, the counter and the whole flipper, and empties the query field.
     */
    private fun resetSearch() {
        filtersView.hide()
        setFoundVisible(false)
        query.setText(null as String?)
        stateFlipper.hide()
    }

    private fun showError(failure: Failure) {
        errorView.setSubtitle(errorMessageRepository.getFailureMessage(failure))
        stateFlipper.showError()
        stateFlipper.show()
    }

    /**
     * The list is put into its progress state as well as the flipper, so stale articles are not
     * left under the spinner.
     */
    private fun showProgress() {
        articlesView.render(ContentState.Progress())
        filtersView.hide()
        setFoundVisible(false)
        stateFlipper.showProgress()
        stateFlipper.show()
    }

    private fun showEmptyState() {
        filtersView.hide()
        setFoundVisible(false)
        stateFlipper.showEmpty()
        stateFlipper.show()
    }


    /**
     * Every view lookup goes through requireNotNull, so a layout missing any of these ids fails at
     * once with an exception.
     */
    private fun initViews() {
        clearButton = requireNotNull(findViewByIdInFragment(R.id.clearButton))
        query = requireNotNull(findViewByIdInFragment(R.id.query)) as EditText
        backButton = requireNotNull(findViewByIdInFragment(R.id.backButton))
        articlesView = requireNotNull(findViewByIdInFragment(R.id.article_view)) as ShopArticlesView
        foundCount = requireNotNull(findViewByIdInFragment(R.id.found_count)) as TextView
        foundTitle = requireNotNull(findViewByIdInFragment(R.id.found))
        stateFlipper = requireNotNull(findViewByIdInFragment(R.id.stateFlipper)) as StateFlipViewGroup
        // the error view is one of the flipper's state children
        errorView = stateFlipper.children.firstOrNull {
            it.id == R.id.state_error_large
        } as EmptyStateLargeView
        filtersView = requireNotNull(findViewByIdInFragment(R.id.filters)) as SearchFiltersView

        backButton.setOnClickListener(::onBackClicked)
        clearButton.setOnClickListener(::onClearClicked)
        query.setBackgroundColor(
            query.resources.getColor(
                android.R.color.transparent,
                query.context.theme
            )
        )
        // The clear button follows the text: it is visible when the text is non-empty and hidden
        // when it is empty. The trimmed text, which may be empty, is sent as HandleQuery through
        // the debouncer rather than at once.
        query.addAfterTextChangedListener {
            it?.run {
                if (isNotEmpty()) {
                    clearButton.show()
                } else {
                    clearButton.hide()
                }
                debounceAction.schedule {
                    viewModel.handleAction(
                        ShopCatalogAction.HandleQuery(
                            query = this.toString().trim()
                        )
                    )
                }
            }
        }

        // The error screen's retry action sends the current trimmed query again without going
        // through the debouncer.
        errorView.setActionListener {
            query.text?.let {
                viewModel.handleAction(ShopCatalogAction.HandleQuery(it.toString().trim()))
            }
        }

        articlesView.run {
            setArticleClickListener(::onItemSelected)
            setNextPageArticleListener {
                viewModel.handleAction(ShopCatalogAction.LoadingArticles)
            }
            // A null id is ignored, and the second callback argument is not used.
            setWishListFlagClickListener { id, _ ->
                id?.let { viewModel.handleAction(ShopCatalogAction.UpdateArticleInWishList(it)) }
            }
            setAdvertClickListener { articleId, shopId ->
                viewModel.handleAction(ShopCatalogAction.OpenAdvertInfo(articleId, shopId))
            }
            requestLayout()
        }

        filtersView.run {
            // Opens the sorting sheet with the current sorting; this fragment implements
            // SortingBottomSheetDialog.SortingListener, and onChangeSorting hides that sheet.
            setSortingListener { sorting ->
                withChildFragmentManager {
                    SortingBottomSheetDialog.show(it, sorting)
                }
            }

            setFiltersListener {
                viewModel.handleAction(ShopCatalogAction.RefreshSearch)
            }
        }
    }

    /**
     * The click only sends ErrorLoaded to the view model; the query field is not changed here.
     */
    private fun onClearClicked(view: View) {
        viewModel.handleAction(ShopCatalogAction.ErrorLoaded)
    }

    private fun onItemSelected(item: ListItem) {
        // Only article items open the article screen; a click on any other list item is ignored.
        if (item is ListItem.ArticleItem) {
            findNavController().navigate(
                R.id.action_searchFragment_to_articleFragment,
                ArticleFragmentArgs(item.id).toBundle()
            )
        }
    }

    private fun onBackClicked(view: View) {
        // navigateUp returns false when there is no screen to go back to, and in that case the
        // hosting activity is finished.
        if (findNavController().navigateUp().not()) {
            activity?.finish()
        }
    }

    override fun onChangeSorting(sorting: CategorySorting) {
        withChildFragmentManager {
            SortingBottomSheetDialog.hide(it)
        }
        // The display name is derived from the same converted value, so the sort key and its name
        // always match.
        val sortBy = sorting.toShopSortBy()
        viewModel.handleAction(
            ShopCatalogAction.ChangeSorting(
                sortBy = sortBy,
                sortingName = sortBy.sortByName()
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        shoppingComponent.injectSearchFragment(this)
    }

    override fun onDestroy() {
        // The debouncer is destroyed before the fragment itself.
        debounceAction.destroy()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()

        // Observation is bound to the view lifecycle, so no callbacks reach the views after
        // onDestroyView. onFail shows a generic error title rather than a message built from the
        // failure.
        viewModel.observe(
            lifecycleOwner = viewLifecycleOwner,
            onState = ::showState,
            onEffect = ::showEffect,
            onFail = {
                showNoticeSnackbar(Notice.createError(getString(SharedResourcesR.string.error_code_default_title)))
                    .show()
            },
        )

        setFragmentResultListener(
            "REQUEST_CODE_ARTICLE_UPDATE_WISHLIST_STATUS"
        ) { _, result ->
            val articleId = result.getString("PARAM_ARTICLE_ID_FOR_RESULT") ?: return@setFragmentResultListener
            val isNewState = result.getBoolean("PARAM_ARTICLE_FLAG_FOR_RESULT")
            // A result that sets or clears the flag is passed on. A result that has no flag
            // (getBoolean would then give false) is dropped here.
            if (result.containsKey("PARAM_ARTICLE_FLAG_FOR_RESULT").not()) return@setFragmentResultListener
            viewModel.handleAction(
                ShopCatalogAction.UpdateWishListStatus(
                    articleId = articleId,
                    flagWishList = isNewState
                )
            )
        }

        // The ids list may be null. It is passed on as it is, together with a category name,
        // filter flags and filter names derived from the two lists.
        setFragmentResultListener("UPDATE_FILTERS_RESULT") { _, result ->
            val categoriesIds =
                result.getStringArrayList("KEY_SELECTED_CATEGORIES_IDS")
            val filtersNames =
                result.getStringArrayList("KEY_SELECTED_FILTERS_NAMES")

            val searchCategory = categoriesIds.categoryIfNotEmpty()
            val filterFlags = (filtersNames.parseFilterFlags())
            val searchFilterNames = filtersNames
                ?.toSearchFilterTypes()
                ?.let { types -> types.filterNames() }

            viewModel.handleAction(
                ShopCatalogAction.SearchFiltersReceived(
                    pickedCategoriesIds = categoriesIds,
                    categoryName = searchCategory,
                    pickedFilters = filterFlags,
                    filterNames = searchFilterNames
                )
            )
        }
    }
}

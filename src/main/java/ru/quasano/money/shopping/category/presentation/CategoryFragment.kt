/*
 * Drives a shop category screen made of a titled toolbar, a subcategory list, a filter bar and a
 * paged article list, all backed by a RuntimeViewModel built from injected dependencies and
 * navigation arguments. User actions become WishListEvent values handed to the view model's i, and
 * view model output returns through renderState for screen states and showEffect for one-off
 * ShopInfoAction effects. The call order matters: injection in onCreate must finish before the
 * lazy viewModel is first read, because its factory captures the injected fields. Filter and
 * sorting changes reset the list to progress before their event is sent. Wish list changes made on
 * the article screen come back as a fragment result.
 */
package ru.quasano.money.shopping.category.presentation

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics4.AnalyticsListener
import app.article.nav2.ArticleFragmentArgs
import content.state.ContentState
import content.state.ListItem
import content.state.toArticleItem
import app.shopping.category.ShopCatalogLoader
import app.category.CategoryFragmentArgs
import app.category.toCategoryFilter
import app.category.toCategorySorting
import app.category.toShopFilterFlags
import app.category.toShopSortBy
import app.category.toUiModel
import com.google.android.material.appbar.AppBarLayout
import shop.state.WishListEvent
import shop.state.ShopInfoAction
import shop.state.CatalogState
import shopping.category.FilterModel
import app.common.messages.ResourceFailureMessageProvider
import app.resources.ids.FilterLayoutIds
import app.resources.ids.FilterViewIds
import resources.Strings
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.core.utils.extensions.showNoticeSnackbar
import ru.quasano.money.core.utils.extensions.withChildFragmentManager
import ru.quasano.money.shopping.category.impl.CategoryViewModelFactory
import ru.quasano.money.shopping.category.presentation.model.CategoryFilter
import ru.quasano.money.shopping.category.presentation.model.CategorySorting
import ru.quasano.money.shopping.di.ShoppingFeatureComponent
import ru.quasano.money.shopping.di.ShoppingFeatureComponentHolder
import ru.quasano.money.shopping.domain.ShopCatalogFilterFlags
import ru.quasano.money.shopping.article.presentation.ShopInfoBottomSheetDialog
import ru.quasano.money.shopping.presentation.SortingBottomSheetDialog
import ru.quasano.money.shopping.widget.ShopArticlesView
import ru.evtatia.sdk.gui.gui.c_2
import ru.evtatia.sdk.gui.utils.extensions.e
import ru.evtatia.sdk.gui.utils.extensions.o
import ru.evtatia.sdk.gui.widget.text.TextTitle3View
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.j
import app.shopping.mapper.Category
import app.favorites2.FavoritesAdapter

/**
 * Implementing SortingListener gives the sorting bottom sheet's choice a way back, through
 * onChangeSorting.
 */
class CategoryFragment : Fragment(FilterLayoutIds.fragment_category), SortingBottomSheetDialog.SortingListener {

    private lateinit var filtersView: FiltersView
    private lateinit var articles: ShopArticlesView
    private lateinit var subCategoriesRecyclerView: RecyclerView
    private lateinit var appBar: AppBarLayout
    private lateinit var toolbar: Toolbar
    private lateinit var backButton: ImageView
    private lateinit var searchButton: ImageView
    private lateinit var toolbarTitle: TextTitle3View

    private lateinit var subcategoryAdapter: FavoritesAdapter

    /**
     * These three fields are set by component.injectCategoryFragment in onCreate, and reading any
     * of them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var errorMessageRepository: ResourceFailureMessageProvider
    lateinit var interactor: ShopCatalogLoader
    lateinit var analyticsSender: AnalyticsListener

    private val component: ShoppingFeatureComponent = ShoppingFeatureComponentHolder.getComponent()

    private val navArgs: CategoryFragmentArgs by navArgs()

    private val categoryId by lazy {
        navArgs.categoryId
    }

    /**
     * When the navigation argument is null, this falls back to the default title resource, and
     * getString needs the fragment attached, which holds for both readers, setupToolbar and the
     * factory.
     */
    private val categoryTitle by lazy {
        navArgs.categoryTitle ?: getString(Strings.shopping_category_default_title)
    }

    /**
     * Building this factory reads the injected lateinit fields, so it must not be touched before
     * onCreate has run the injection.
     */
    private val viewModelFactory by lazy {
        CategoryViewModelFactory(analyticsSender, interactor, categoryId, categoryTitle)
    }

    /**
     * ViewModelProvider keyed to this fragment hands back the existing instance when there is one,
     * so the factory is only used the first time; the generic cast is unchecked because type
     * arguments are erased at runtime.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory)
            .get(RuntimeViewModel::class.java) as RuntimeViewModel<CatalogState, WishListEvent, ShopInfoAction>
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This comes before onViewCreated, which is the first place viewModel is read.
        component.injectCategoryFragment(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        filtersView = view.findViewById(FilterViewIds.filters)
        articles = view.findViewById(FilterViewIds.articles_list)
        subCategoriesRecyclerView = view.findViewById(FilterViewIds.subcategories_list)
        appBar = view.findViewById(FilterViewIds.appbar)
        toolbar = view.findViewById(FilterViewIds.toolbar)
        backButton = view.findViewById(FilterViewIds.back_button)
        searchButton = view.findViewById(FilterViewIds.search_button)
        toolbarTitle = view.findViewById(FilterViewIds.toolbar_title)

        // These two calls need the view fields found above, and initViews must run before the view
        // model is wired so that subcategoryAdapter is set before any state reaches showContent.
        setupToolbar()
        initViews()

        viewModel.j(
            viewLifecycleOwner,
            ::renderState,
            ::showEffect,
            { }
        )

        // Wish list status changes reported back from the article screen
        setFragmentResultListener("REQUEST_CODE_ARTICLE_UPDATE_WISHLIST_STATUS") { _, bundle ->
            val articleId = bundle.getString("PARAM_ARTICLE_ID_FOR_RESULT") ?: return@setFragmentResultListener
            // Bundle.getBoolean returns false when the key is absent, so a result that carries
            // only an id is applied as false.
            val articleStatus = bundle.getBoolean("PARAM_ARTICLE_FLAG_FOR_RESULT")

            viewModel.i(WishListEvent.UpdateArticle(articleId, articleStatus))
        }
    }

    private fun initViews() {
        // A tap on a subcategory navigates with CategoryFragmentArgs built from the item's id and
        // title, the same argument type this fragment reads for itself.
        subcategoryAdapter = FavoritesAdapter { item ->
            findNavController().navigate(
                FilterViewIds.action_to_subcategory,
                CategoryFragmentArgs(item.id, item.title).toBundle()
            )
        }

        subCategoriesRecyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = subcategoryAdapter
        }

        filtersView.apply {
            // The list is switched to progress before the event is sent, and null filters or
            // sorting stay null through the safe calls.
            setFilterListener { filters, sorting ->
                clearArticles()
                viewModel.i(
                    WishListEvent.ChangeFilters(filters?.map(CategoryFilter::toShopFilterFlags), sorting?.toShopFilterFlags())
                )
            }

            // This listener only opens the sheet with the current sorting; the chosen value
            // arrives later in onChangeSorting.
            setSortingListener { sorting ->
                withChildFragmentManager { fragmentManager ->
                    SortingBottomSheetDialog.show(fragmentManager, sorting)
                }
            }
        }

        articles.apply {
            setArticleClickListener(::navigateToItem)
            setNextPageArticleListener {
                viewModel.i(WishListEvent.LoadNextPageArticlesRequest)
            }
            // Only the article id is forwarded, and a null id sends no event at all.
            setWishListFlagClickListener { articleId, articleStatus ->
                if (articleId != null) {
                    viewModel.i(WishListEvent.UpdateArticleInWishList(articleId))
                }
            }
            setAdvertClickListener { shortDescription, urlAction ->
                viewModel.i(WishListEvent.OpenAdvertInfo(shortDescription, urlAction))
            }

            requestLayout()
        }
    }

    /**
     * Only ArticleItem clicks lead anywhere; every other item kind is ignored.
     */
    private fun navigateToItem(item: ListItem) {
        when (item) {
            is ListItem.ArticleItem -> findNavController()
                .navigate(FilterViewIds.action_to_article, ArticleFragmentArgs(item.id).toBundle())
            else -> {}
        }
    }

    /**
     * Loading only swaps the article list for progress and leaves the subcategories and filters as
     * they are.
     */
    private fun renderState(state: CatalogState) {
        when (state) {
            is CatalogState.Loading -> clearArticles()
            is CatalogState.Content -> showContent(state)
            is CatalogState.Error -> showError(state)
        }
    }

    private fun showContent(state: CatalogState.Content) {
        // The subcategory list is replaced on every Content state, not merged.
        subcategoryAdapter.submitList(state.categories.map(Category::toUiModel))

        filtersView.o(true)
        filtersView.setFilterModel(
            FilterModel(
                sorting = state.sorting.toCategorySorting(),
                filters = state.filters?.map(ShopCatalogFilterFlags::toCategoryFilter)
            )
        )

        // Every item is mapped with wish list changes enabled, so each card in this screen allows
        // toggling.
        val items = state.items.map { it.toArticleItem(isAvailableChangeWishlist = true) }
        // The second argument is true only when state.after holds at least one character, so a
        // null or empty value yields false.
        articles.render(
            ContentState.Content(
                items,
                !state.after.isNullOrEmpty()
            )
        )
    }

    /**
     * An error still writes the state's sorting and filters back to the filter bar so it matches
     * the request that failed, but the subcategory list is not touched.
     */
    private fun showError(state: CatalogState.Error) {
        val failure = errorMessageRepository.getFailureMessage(state.failure)

        filtersView.setFilterModel(
            FilterModel(
                sorting = state.sorting.toCategorySorting(),
                filters = state.filters?.map(ShopCatalogFilterFlags::toCategoryFilter)
            )
        )

        // The retry action is reload, which sends LoadingArticles.
        articles.render(
            ContentState.Error(
                message = failure.toString(),
                action = ::reload
            )
        )
    }

    private fun clearArticles() {
        articles.render(ContentState.Progress())
    }

    /**
     * Failure shows an error notice with the mapped message, Dismiss and Back show plain notices
     * using the add and remove wish list strings, and OpenShopInfo opens the shop info sheet with
     * the effect's shop.
     */
    private fun showEffect(effect: ShopInfoAction) {
        when (effect) {
            is ShopInfoAction.Failure -> {
                val failureNotice = Notice.createError(
                    errorMessageRepository.getFailureMessage(effect.failure)
                )
                showNoticeSnackbar(failureNotice).show()
            }
            is ShopInfoAction.Dismiss -> {
                val dismissNotice = Notice.createPlain(getString(Strings.success_add_to_wishlist))
                showNoticeSnackbar(dismissNotice).show()
            }
            is ShopInfoAction.Back -> {
                val backNotice = Notice.createPlain(getString(Strings.success_remove_from_wishlist))
                showNoticeSnackbar(backNotice).show()
            }
            is ShopInfoAction.OpenShopInfo -> {
                withChildFragmentManager { fragmentManager ->
                    ShopInfoBottomSheetDialog.show(fragmentManager, effect.shop)
                }
            }
        }
    }

    private fun reload() {
        viewModel.i(WishListEvent.LoadingArticles)
    }

    /**
     * navigateUp returns false when there is no destination to go back to, and in that case the
     * whole activity is finished so the button still leaves the screen.
     */
    private fun onBackClick(view: View) {
        if (!findNavController().navigateUp()) {
            requireActivity().finish()
        }
    }

    private fun onSearchClick(view: View) {
        findNavController().navigate(FilterViewIds.action_to_search)
    }

    private fun setupToolbar() {
        // Setting the outline providers to null means neither view casts an elevation shadow.
        appBar.outlineProvider = null
        toolbar.outlineProvider = null

        toolbarTitle.text = categoryTitle

        backButton.setOnClickListener { onBackClick(it) }
        // Both toolbar icons get the same color filter.
        backButton.setColorFilter(
            backButton.context.e(c_2.h)
        )

        searchButton.setColorFilter(
            searchButton.context.e(c_2.h)
        )
        searchButton.setOnClickListener { onSearchClick(it) }
    }

    /**
     * The sheet is hidden first, then the list is cleared to progress, and only then is the new
     * sorting sent as ChangeSorting.
     */
    override fun onChangeSorting(sorting: CategorySorting) {
        withChildFragmentManager { fragmentManager ->
            SortingBottomSheetDialog.hide(fragmentManager)
        }
        clearArticles()
        viewModel.i(WishListEvent.ChangeSorting(sorting.toShopSortBy()))
    }

    companion object {
        private val tag = CategoryFragment::class.java.simpleName
    }
}

/*
 * Shows the shopping categories block: the provider's default rows followed by catalog categories
 * from the view model, both in one adapter. Dependencies are injected in onCreate, and the lazy
 * view model reads them on first use, so it must not be touched earlier. Each page state rebuilds
 * the whole list: progress appends placeholders, content appends the mapped categories, and an
 * error flips to the error view. Tapping a catalog row opens that category and default rows open
 * their screens. The credit row instead sends Idle to the view model, whose answer arrives as an
 * effect handled in showEffect.
 */
package ru.quasano.money.shopping.categories.presentation

import analytics4.AnalyticsListener
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.YooViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.article.nav.ArticleNavigator
import app.catalog.state.ErrorMessageState
import app.catalog.state.LoadContentState
import app.catalog.state.PageState
import app.common.messages.ResourceFailureMessageProvider
import app.events.CoreStrings
import app.mapping3.toUiItems
import app.resources.first.SharedResources
import app.shopping.categories2.CategoryViewItem
import app.zenveVia.ActionSource
import content.state.CategoriesProvider
import io.you.money.R
import javax.inject.Inject
import ru.evtatia.sdk.gui.widget.StateFlipViewGroup
import ru.evtatia.sdk.gui.widget.state_screen.EmptyStateLargeView
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.observe
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.core.utils.extensions.findViewByIdInFragment
import ru.quasano.money.core.utils.extensions.showNoticeSnackbar
import ru.quasano.money.shopping.categories.impl.CategoriesViewModelFactory
import ru.quasano.money.shopping.categories.presentation.adapter.CategoriesAdapter
import ru.quasano.money.shopping.categories.presentation.adapter.DefaultActions
import ru.quasano.money.shopping.di.ShoppingFeatureComponent
import ru.quasano.money.shopping.di.ShoppingFeatureComponentHolder
import shopping2.ShoppingNavigator

/**
 * Categories block of the shopping tab: the default actions (wishlist, viewed articles,
 * installments) followed by the catalog categories. The tab calls [refresh] to reload it.
 */
class CategoriesFragment : Fragment(R.layout.fragment_shopping_categories) {

    @Inject
    lateinit var actionSource: ActionSource

    @Inject
    lateinit var analyticsListener: AnalyticsListener

    @Inject
    lateinit var articleNavigator: ArticleNavigator

    @Inject
    lateinit var categoriesProvider: CategoriesProvider

    @Inject
    lateinit var shoppingNavigator: ShoppingNavigator

    @Inject
    lateinit var resourceFailureMessageProvider: ResourceFailureMessageProvider

    /**
     * Resolved when the fragment object is constructed, not in onCreate.
     */
    private val component: ShoppingFeatureComponent = ShoppingFeatureComponentHolder.getComponent()

    /**
     * Needs the injected fields, which are set only in onCreate.
     */
    private val viewModel: RuntimeViewModel<PageState, LoadContentState, ErrorMessageState> by lazy {
        // The factory is built from the injected actionSource and analyticsListener, so both must
        // be set first. The unchecked cast relies on the factory producing a model with these type
        // parameters.
        @Suppress("UNCHECKED_CAST")
        YooViewModelProvider(viewModelStore, CategoriesViewModelFactory(actionSource, analyticsListener)).get(
            CATEGORIES_VIEW_MODEL_KEY,
            RuntimeViewModel::class.java
        ) as RuntimeViewModel<PageState, LoadContentState, ErrorMessageState>
    }

    /**
     * The click callback is bound at construction, but onItemClick uses navigators that are
     * injected only in onCreate.
     */
    private val adapter = CategoriesAdapter(::onItemClick)

    /**
     * Set in onViewCreated; reading them earlier throws.
     */
    private lateinit var stateFlipper: StateFlipViewGroup
    private lateinit var errorView: EmptyStateLargeView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        component.injectCategoriesFragment(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        stateFlipper = requireNotNull(findViewByIdInFragment(R.id.stateFlipper))
        errorView = requireNotNull(findViewByIdInFragment(R.id.error_view))
        requireNotNull(findViewByIdInFragment<RecyclerView>(R.id.shopping_categories_list)).also {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = adapter
        }
        errorView.action = getString(CoreStrings.Retry)
        // Retry sends the same Loading action as refresh.
        errorView.setActionListener { viewModel.handleAction(LoadContentState.Loading) }

        viewModel.observe(viewLifecycleOwner, ::showState, ::showEffect) {
            showNoticeSnackbar(Notice.createError(getString(SharedResources.error_code_default_title))).show()
        }
    }

    /**
     * Reloads the categories; called by the shopping tab when it is refreshed.
     */
    fun refresh() {
        // Calling this before onCreate has injected the fields fails when the lazy view model is
        // built.
        viewModel.handleAction(LoadContentState.Loading)
    }

    private fun showState(state: PageState) {
        when (state) {
            PageState.Progress -> {
                // While loading, the provider's rows stay on top and placeholder rows stand in for
                // the categories; the content view stays shown instead of a progress view.
                adapter.submitList(categoriesProvider.categories + categoriesProvider.placeholders)
                stateFlipper.showContent()
            }
            is PageState.Content -> {
                // Example: two provider rows and three categories in the state give the adapter
                // five items, with the provider rows first.
                adapter.submitList(categoriesProvider.categories + state.categories.toUiItems())
                stateFlipper.showContent()
            }
            is PageState.ProgressWithContent -> {
                // Rendered exactly like Content: the categories in the state are shown, with no
                // separate progress indicator.
                adapter.submitList(categoriesProvider.categories + state.categories.toUiItems())
                stateFlipper.showContent()
            }
            is PageState.Error -> {
                // The subtitle is set before the flip, so the error view shows the current
                // failure.
                errorView.subtitle = resourceFailureMessageProvider.getFailureMessage(state.failure)
                stateFlipper.showError()
            }
        }
    }

    /**
     * Each effect is handled once, when it arrives; only FailMessage carries a payload, and its
     * failure is turned into the snackbar text.
     */
    private fun showEffect(effect: ErrorMessageState) {
        when (effect) {
            is ErrorMessageState.FailMessage -> showNoticeSnackbar(
                Notice.createError(resourceFailureMessageProvider.getFailureMessage(effect.failure))
            ).show()
            // The account may take installments: their screen opens.
            ErrorMessageState.Dismissed -> startActivity(shoppingNavigator.createHomeIntent(requireContext()))
            // A restricted account stays on the list.
            ErrorMessageState.Hidden -> Unit
        }
    }

    /**
     * Loading placeholder rows do nothing when tapped.
     */
    private fun onItemClick(item: CategoryViewItem) {
        when (item) {
            is CategoryViewItem.CategoryContentItem -> startActivity(
                shoppingNavigator.createCategoryIntent(requireContext(), item.id, item.name)
            )
            is CategoryViewItem.CategoryDefaultItem -> when (item.action) {
                DefaultActions.WISHLIST -> startActivity(articleNavigator.createOpenIntent(requireContext()))
                DefaultActions.VIEWED -> startActivity(articleNavigator.createDetailIntent(requireContext()))
                // The account is checked first; the answer comes back as an effect.
                DefaultActions.CREDIT -> viewModel.handleAction(LoadContentState.Idle)
            }
            is CategoryViewItem.CategoryLoadingItem -> Unit
        }
    }

    /**
     * The key gives this view model its own entry in the fragment's store.
     */
    companion object {
        private const val CATEGORIES_VIEW_MODEL_KEY = "Categories"
    }
}

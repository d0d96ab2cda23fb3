/*
 * Renders the shopping view-history screen: a paged article list grouped by day, with empty and
 * error panels held in a flipper. onCreate injects the fields, so the lazily created view model
 * can use the factory when onViewCreated first reads it. onViewCreated binds the views before the
 * toolbar setup and the state and effect callbacks that use them. Article taps open an article
 * destination or a web view activity directly, while paging, retries, advert taps and the empty
 * screen's action go to the view model as ShopInfoState values. ArticlesState values drive
 * rendering; ShopEffect values show snackbars, finish the activity or open a shop-info sheet.
 */
package ru.quasano.money.shopping.view_history.presentation

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.YooViewModelProvider
import androidx.navigation.fragment.findNavController
import app.article.nav2.ArticleFragmentArgs
import content.state.ContentState
import content.state.ListItem
import app.shopping.viewhistory.groupByDay
import javax.inject.Inject
import app.common.messages.ResourceFailureMessageProvider
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.core.utils.extensions.findViewByIdInFragment
import ru.quasano.money.core.utils.extensions.showNoticeSnackbar
import ru.quasano.money.core.utils.extensions.withChildFragmentManager
import ru.quasano.money.shopping.article.presentation.ShopInfoBottomSheetDialog
import ru.quasano.money.shopping.di.ShoppingFeatureComponent
import ru.quasano.money.shopping.di.ShoppingFeatureComponentHolder
import ru.quasano.money.shopping.webview.domain.ShoppingWebViewActivityData
import ru.quasano.money.shopping.webview.presentation.ShoppingWebViewActivity
import ru.quasano.money.shopping.widget.ShopArticlesView
import ru.evtatia.sdk.gui.gui.f_2
import ru.evtatia.sdk.gui.widget.StateFlipViewGroup
import ru.evtatia.sdk.gui.widget.TopBarDefault
import ru.evtatia.sdk.gui.widget.state_screen.EmptyStateLargeView
import ru.evtatia.sdk.march.g_2
import ru.evtatia.sdk.march.j
import app.resources.first.SharedResources
import app.resources.ids.FilterLayoutIds
import app.resources.ids.FilterViewIds
import app.resources.ids.StringRes2
import shop.state2.ArticlesState
import shop.state2.ShopEffect
import shop.state2.ShopInfoState

class ViewHistoryFragment : Fragment(FilterLayoutIds.fragment_view_history) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var errorMessageRepository: ResourceFailureMessageProvider

    /**
     * Fetched from the holder when the fragment instance is constructed, so it is ready before
     * onCreate injects through it.
     */
    private val component: ShoppingFeatureComponent = ShoppingFeatureComponentHolder.getComponent()

    /**
     * Created on first access, which must come after onCreate has set viewModelFactory; it is
     * requested under the fixed key ShoppingViewHistory from this fragment's own viewModelStore.
     */
    private val viewModel: g_2<ArticlesState, ShopInfoState, ShopEffect> by lazy {
        // The provider returns g_2 without type arguments, so the cast to the parameterized type
        // cannot be checked at runtime.
        @Suppress("UNCHECKED_CAST")
        YooViewModelProvider(viewModelStore, viewModelFactory)
            .get("ShoppingViewHistory", g_2::class.java) as g_2<ArticlesState, ShopInfoState, ShopEffect>
    }

    /**
     * Assigned in initViews; reading any of these five before onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var topBar: TopBarDefault
    private lateinit var articlesView: ShopArticlesView
    private lateinit var stateFlipper: StateFlipViewGroup
    private lateinit var errorView: EmptyStateLargeView
    private lateinit var emptyView: EmptyStateLargeView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before viewModel is read, since its lazy initializer uses the injected factory.
        component.injectViewHistoryFragment(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The home item hands off to the activity's back handling and returns true so the menu
            // event counts as consumed.
            android.R.id.home -> {
                activity?.onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViews has to come first, because setupToolbar and the state callbacks read the
        // lateinit views it assigns.
        initViews()
        setupToolbar()
        // Callbacks are tied to viewLifecycleOwner; the trailing lambda shows a snackbar with the
        // default error title.
        viewModel.j(viewLifecycleOwner, ::showState, ::showEffect) {
            showNoticeSnackbar(Notice.createError(getString(SharedResources.error_code_default_title))).show()
        }
    }

    private fun onItemSelected(item: ListItem) {
        when (item) {
            is ListItem.ArticleItem -> {
                findNavController().navigate(FilterViewIds.toArticle, ArticleFragmentArgs(item.id).toBundle())
            }
            is ListItem.ArticleLinkItem -> {
                // Link items skip navigation and open a separate web view activity, passing both
                // the url and the shop id.
                startActivity(
                    ShoppingWebViewActivity.createIntent(
                        requireContext(), ShoppingWebViewActivityData.ShopIdData(item.url, item.shopId)
                    )
                )
            }
            // Date headers, loading placeholders and spacers open nothing.
            else -> Unit
        }
    }

    /**
     * ShowFailure builds its text through the same provider the error panel uses; the shop sheet
     * goes on the child fragment manager.
     */
    private fun showEffect(effect: ShopEffect) {
        when (effect) {
            is ShopEffect.ShowFailure -> showNoticeSnackbar(
                Notice.createError(errorMessageRepository.getFailureMessage(effect.failure))
            ).show()
            is ShopEffect.Dismissed -> activity?.finish()
            is ShopEffect.OpenShopInfo -> withChildFragmentManager { manager ->
                ShopInfoBottomSheetDialog.show(manager, effect.shop)
            }
        }
    }

    private fun showState(state: ArticlesState) {
        when (state) {
            // Shows a progress list and sends Refresh in the same step, so the first load is
            // triggered from rendering this state.
            ArticlesState.Initial -> {
                stateFlipper.b()
                articlesView.render(ContentState.Progress(false))
                viewModel.i(ShopInfoState.Refresh)
            }
            is ArticlesState.Content -> {
                stateFlipper.b()
                // Articles are regrouped by day on every render; a null or empty after cursor
                // gives hasNexPage false, and any other cursor gives true.
                articlesView.render(
                    ContentState.Content(
                        state.articles.groupByDay(),
                        hasNexPage = state.after.isNullOrEmpty().not()
                    )
                )
            }
            is ArticlesState.LoadingNextPage -> {
                // Renders exactly like Content, so the list stays on screen while the next page
                // loads.
                stateFlipper.b()
                articlesView.render(
                    ContentState.Content(
                        state.articles.groupByDay(),
                        hasNexPage = state.after.isNullOrEmpty().not()
                    )
                )
            }
            ArticlesState.Empty -> stateFlipper.c()
            is ArticlesState.Error -> {
                // The subtitle is set before the flip so the panel shows this failure's message.
                errorView.setSubtitle(errorMessageRepository.getFailureMessage(state.failure))
                stateFlipper.d()
            }
        }
    }

    private fun initViews() {
        // requireNotNull throws IllegalArgumentException if an id is missing from the inflated
        // layout.
        topBar = requireNotNull(findViewByIdInFragment(FilterViewIds.topBar)) as TopBarDefault
        articlesView = requireNotNull(findViewByIdInFragment(FilterViewIds.articlesView)) as ShopArticlesView
        stateFlipper = requireNotNull(findViewByIdInFragment(FilterViewIds.stateFlipper)) as StateFlipViewGroup
        articlesView.apply {
            setArticleClickListener(::onItemSelected)
            // Reaching the list's end sends Refresh, the same intent used for the first load and
            // for retry.
            setNextPageArticleListener {
                viewModel.i(ShopInfoState.Refresh)
            }
            setAdvertClickListener { shopId, logId ->
                viewModel.i(ShopInfoState.OpenAdvertInfo(shopId, logId))
            }
            requestLayout()
        }
        // Searches only the flipper's direct children; if none matches, the cast of null throws,
        // so both panels must sit directly inside the flipper.
        errorView = stateFlipper.children.find { it.id == FilterViewIds.errorView }
            as EmptyStateLargeView
        errorView.setActionListener {
            viewModel.i(ShopInfoState.Refresh)
        }

        emptyView = stateFlipper.children.find { it.id == FilterViewIds.emptyView }
            as EmptyStateLargeView
        // The empty screen's action sends Closed rather than retrying.
        emptyView.setActionListener {
            viewModel.i(ShopInfoState.Closed)
        }
    }

    private fun setupToolbar() {
        // The title is resolved through the top bar's own context; if that context is null,
        // setTitle receives null.
        topBar.setTitle(topBar.context?.getString(StringRes2.articles_history_title))
        topBar.toolbar.navigationIcon = ContextCompat.getDrawable(requireContext(), f_2.j)
        topBar.toolbar.setNavigationOnClickListener {
            // close the screen when there is nothing to navigate back to
            if (!findNavController().navigateUp()) {
                activity?.finish()
            }
        }
    }
}

/*
 * Shows the user's shopping wishlist: it renders the list, an empty screen or an error screen, and
 * lets the user open, refresh, page through and remove items. Each screen change comes from one
 * shared view model. The fragment sends it actions from swipe-to-refresh, list clicks, dialogs and
 * results from the article screen, and it renders the states and one-off effects that come back.
 * The refresh spinner and the progress dialog are shared by every render path, and cancel() clears
 * both.
 */
package ru.quasano.money.shopping.wishlist.presentation

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.YooViewModelProvider
import androidx.navigation.fragment.findNavController
import api.error.Failure2
import javax.inject.Inject
import app.wishlist.injectors.createDialogContent
import app.wishlist.injectors.toItem
import app.common.messages.ResourceFailureMessageProvider
import app.article.nav2.ArticleFragmentArgs
import app.util3.Dismissible
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.core.utils.extensions.showNoticeSnackbar
import ru.quasano.money.core.utils.extensions.withChildFragmentManager
import ru.quasano.money.shopping.R
import ru.quasano.money.shopping.article.presentation.ShopInfoBottomSheetDialog
import ru.quasano.money.shopping.di.ShoppingFeatureComponentHolder
import content.state.ContentState
import content.state.ListItem
import ru.quasano.money.shopping.webview.domain.ShoppingWebViewActivityData
import ru.quasano.money.shopping.webview.presentation.ShoppingWebViewActivity
import ru.quasano.money.shopping.widget.ShopArticlesView
import app.article.presentation.ArticleAction as Action
import app.article.presentation.ArticleEffect as Effect
import app.article.presentation.ArticleState as State
import ru.evtatia.sdk.gui.dialog.ProgressDialog
import ru.evtatia.sdk.gui.dialog.YmAlertDialog
import ru.evtatia.sdk.gui.gui.ColorRes2
import ru.evtatia.sdk.gui.widget.RefreshLayout
import ru.evtatia.sdk.gui.widget.StateFlipViewGroup
import ru.evtatia.sdk.gui.widget.TopBarDefault
import ru.evtatia.sdk.gui.widget.state_screen.EmptyStateLargeView
import ru.evtatia.sdk.march.MarchViewModel
import ru.evtatia.sdk.march.observe
import shared.R as SharedResources

class WishlistFragment : Fragment(R.layout.shp_template_fragment_wish_list), Dismissible {

    private lateinit var topBar: TopBarDefault
    private lateinit var stateFlip: StateFlipViewGroup
    private lateinit var errorContainer: EmptyStateLargeView
    private lateinit var emptyContainer: EmptyStateLargeView
    private lateinit var refresh: RefreshLayout
    private lateinit var articles: ShopArticlesView

    /**
     * Set by shoppingComponent in onCreate, so it must not be read before then.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var errorMessageRepository: ResourceFailureMessageProvider

    private val shoppingComponent = ShoppingFeatureComponentHolder.getComponent()
    /**
     * Lazy because the factory is only injected in onCreate; the first read happens in
     * onViewCreated, after injection. The fixed key "WishlistFeature" makes the provider return
     * the same view model on each access for this viewModelStore.
     */
    private val viewModel: MarchViewModel<State, Action, Effect> by lazy {
        YooViewModelProvider(viewModelStore, viewModelFactory)
            .get("WishlistFeature", MarchViewModel::class.java) as MarchViewModel<State, Action, Effect>
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        shoppingComponent.injectWishlistFragment(this)
    }

    /**
     * The toolbar's up arrow uses the activity's back handling; other menu items fall through to
     * the default.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == android.R.id.home) {
            activity?.onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        emptyContainer = view.findViewById(R.id.empty_container)
        errorContainer = view.findViewById(R.id.error_container)
        topBar = view.findViewById(R.id.app_bar)
        stateFlip = view.findViewById(R.id.wishlist_state_flipper)
        articles = view.findViewById(R.id.content_container)
        refresh = view.findViewById(R.id.refresh)

        // Pull-to-refresh goes through dismiss(), which sends Action.Refresh; the spinner is
        // cleared later by cancel() when the next state arrives.
        refresh.setOnRefreshListener { dismiss() }

        viewModel.observe(
            lifecycleOwner = viewLifecycleOwner,
            onState = ::showState,
            onEffect = ::showEffect,
            onFail = {
                val notice = Notice.createError(getString(SharedResources.string.error_code_default_title))
                showNoticeSnackbar(notice).show()
            }
        )

        // The article screen reports whether an item is still available. A result without an id is
        // ignored, and a missing flag counts as false. So any result that lacks a true flag
        // removes the item locally.
        setFragmentResultListener("REQUEST_CODE_ARTICLE_UPDATE_WISHLIST_STATUS") { _, args ->
            val articleId = args.getString("PARAM_ARTICLE_ID_FOR_RESULT") ?: return@setFragmentResultListener
            val isArticleAvailable = args.getBoolean("PARAM_ARTICLE_FLAG_FOR_RESULT", false)
            if (!isArticleAvailable) viewModel.handleAction(Action.RemoveArticleLocally(articleId))
        }

        setupToolbar()
        setupArticles()
    }

    private fun setupToolbar() {
        val parentActivity = requireActivity() as AppCompatActivity
        parentActivity.setSupportActionBar(topBar.toolbar)

        // Up navigation, the options menu and the title are set only if the activity actually has
        // a support action bar.
        parentActivity.supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
            setHasOptionsMenu(true)
            it.title = parentActivity.getString(R.string.shp_list)
        }
    }

    private fun setupArticles() {
        articles.setArticleClickListener(this::onItemSelected)
        // Scrolling to the end of the list sends Reload; whether more pages exist comes from
        // hasNexPage in showArticles.
        articles.setNextPageArticleListener {
            viewModel.handleAction(Action.Reload)
        }
        articles.setAdvertClickListener { articleId, shopId ->
            viewModel.handleAction(Action.OpenAdvertInfo(articleId, shopId))
        }
        // The remove icon only acts when the item carries a wishlist id. The dialog is built for
        // an available article, and confirming it sends RemoveArticle with that id.
        articles.setWishListFlagClickListener { _, wishlistItemId ->
            wishlistItemId?.let {
                showRemoveDialog(articles.context, true) {
                    viewModel.handleAction(Action.RemoveArticle(it))
                }
            }
        }
        articles.requestLayout()
    }

    /**
     * Called from every render path to end the pull-to-refresh spinner and hide any progress
     * dialog shown by showArticlesWithProgress.
     */
    override fun cancel() {
        refresh.isRefreshing = false
        withChildFragmentManager {
            ProgressDialog.hide(it)
        }
    }

    override fun dismiss() {
        viewModel.handleAction(Action.Refresh)
    }

    private fun showState(state: State) {
        when (state) {
            is State.Content -> when {
                // A Content state with no items shows the empty screen, the same as having nothing
                // to show.
                state.items.isEmpty() -> {
                    showEmpty()
                }
                else -> {
                    val items = state.items.map { it.toItem() }
                    // A next page exists only when the paging cursor is non-empty: after = null or
                    // "" gives false, and after = "abc" gives true.
                    showArticles(items, !state.after.isNullOrEmpty())
                }
            }
            is State.ContentWithProgress -> {
                val items = state.items.map { it.toItem() }
                showArticlesWithProgress(items, !state.after.isNullOrEmpty())
            }
            is State.Empty -> {
                showEmptyArticles()
            }
            is State.Error -> {
                showError(state.failure)
            }
        }
    }

    /**
     * For State.Empty the content pane stays visible and the list renders ContentState.Progress
     * instead of items.
     */
    private fun showEmptyArticles() {
        cancel()
        stateFlip.showContent()
        articles.render(ContentState.Progress())
    }

    private fun showEmpty() {
        stateFlip.showEmpty()
        // The empty screen's action button leaves the wishlist through back navigation.
        emptyContainer.setActionListener { activity?.onBackPressed() }
        cancel()
    }

    private fun showArticlesWithProgress(
        items: List<ListItem>,
        hasNexPage: Boolean
    ) {
        // Order matters here: showArticles calls cancel(), which hides the progress dialog.
        // Showing the dialog afterwards keeps it visible over the refreshed list.
        showArticles(items, hasNexPage)
        withChildFragmentManager {
            ProgressDialog.show(it)
        }
    }

    private fun showArticles(
        items: List<ListItem>,
        hasNexPage: Boolean
    ) {
        stateFlip.showContent()
        articles.render(ContentState.Content(items, hasNexPage))

        cancel()
    }

    private fun onItemSelected(item: ListItem) {
        // Only article and article-link items with a non-null wishlist id open details; every
        // other item type, or a null id, is ignored.
        when (item) {
            is ListItem.ArticleItem -> item.wishlistItemId
            is ListItem.ArticleLinkItem -> item.wishlistItemId
            else -> null
        }
            ?.let { viewModel.handleAction(Action.NeedsOpenArticleDetails(it)) }
    }

    private fun showEffect(
        effect: Effect
    ) {
        // Effects are one-off events, apart from the screen state. Cancel is the effect sent after
        // a successful removal, so it shows the success message.
        when (effect) {
            is Effect.FailMessage -> showErrorNotice(effect.failure)
            is Effect.Cancel -> showSuccessNotice(getString(R.string.shopping_wishlist_remove_article_success))
            is Effect.ShowNativeArticleDetails -> findNavController().navigate(
                R.id.action_shp_list_to_articleFragment,
                ArticleFragmentArgs(effect.articleId).toBundle()
            )
            is Effect.ShowUnavailableArticleDetails -> {
                // Skipped when the fragment has no context. The dialog is built for an unavailable
                // article, and confirming it removes the item by its wishlist id.
                context?.let { context ->
                    showRemoveDialog(context, false) {
                        viewModel.handleAction(Action.RemoveArticle(effect.wishlistItemId))
                    }
                }
            }
            is Effect.ShowWebArticleDetails -> openShop(effect.url, effect.shopId)
            is Effect.OpenShopInfo -> {
                withChildFragmentManager {
                    ShopInfoBottomSheetDialog.show(it, effect.shop)
                }
            }
        }
    }

    /**
     * The subtitle is the repository's text for this failure, and the retry button sends Refresh,
     * just as pull-to-refresh does.
     */
    private fun showError(failure: Failure2) {
        stateFlip.showError()
        errorContainer.setSubtitle(errorMessageRepository.getFailureMessage(failure))
        errorContainer.setActionListener {
            viewModel.handleAction(Action.Refresh)
        }
        cancel()
    }
//=============================== Show Notice =======================================

    private fun showErrorNotice(failure: Failure2) {
        // Unlike the view model's onFail handler, which always shows a default title, this uses
        // the message mapped from the specific failure.
        val notice = Notice.createError(errorMessageRepository.getFailureMessage(failure))
        showNoticeSnackbar(notice).show()
    }

    private fun showSuccessNotice(message: String) {
        val notice = Notice.createPlain(message)
        showNoticeSnackbar(notice).show()
    }

//=============================== Remove Dialog =======================================

    private fun showRemoveDialog(context: Context, isArticleAvailable: Boolean, onClickRemove: () -> Unit) {
        // isArticleAvailable picks which dialog text createDialogContent builds; the confirm
        // action is the same either way.
        val dialogContent = createDialogContent(context, isArticleAvailable)
        showDialog(context, dialogContent, onClickRemove)
    }

    private fun showDialog(context: Context, dialogContent: YmAlertDialog.DialogContent, positiveAction: () -> Unit) {
        withChildFragmentManager {
            // A dialog is created only when none is showing in the child fragment manager. A
            // second tap while one is open does nothing, so duplicate dialogs are never stacked.
            val currentDialog = YmAlertDialog.findDialog(it)
            if (currentDialog == null) {
                val newDialog = YmAlertDialog.create(it, dialogContent)
                val alertDialogListener: YmAlertDialog.AlertDialogListener = object : YmAlertDialog.AlertDialogListener {
                    override fun onNegativeClick() {
                        newDialog.dismiss()
                    }

                    override fun onPositiveClick() {
                        // The dialog is dismissed before the action runs, so the action never runs
                        // with the dialog still open. Cancelling only dismisses it.
                        newDialog.dismiss()
                        positiveAction()
                    }
                }
                newDialog.attachListener(alertDialogListener)
                newDialog.show(it)
                // The confirm button is tinted with the alert color, and this is applied after
                // show().
                newDialog.setPositiveButtonColor(ContextCompat.getColor(context, ColorRes2.colorAlert))
            }
        }
    }

//==============================  Open Shop WebView =======================================

    private fun openShop(url: String, shopId: String) {
        // Opens the shop's page in a separate web view activity, passing both the url and the shop
        // id.
        startActivity(ShoppingWebViewActivity.createIntent(
            requireContext(),
            ShoppingWebViewActivityData.ShopIdData(url, shopId)
        ))
    }
}
